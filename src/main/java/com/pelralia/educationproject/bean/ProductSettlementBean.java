/*
 * Holds one order to be confirmed: product details, prices, the chosen region, campus and class,
 * and the coupons and gifts that come with it. Most fields have setters, so they can be filled or
 * changed after the object is built. OrderPrice, ProductList and CouponList can only be read.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The settlement (order to confirm) of a product: what is bought, where, and the gifts and coupons with it.
 */
public class ProductSettlementBean implements Serializable {

    private String ProductId;
    private String ProductName;
    private String ProductImg;
    private String ProductImgUrl;
    private double ProductPrice;
    /**
     * OrderPrice is stored apart from ProductPrice; the class does not derive it from the price,
     * the coupons or the gifts.
     */
    private double OrderPrice;
    private String ProductExpireTime;
    private String RegionId;
    private String CampusName;
    private String ClassId;
    private String ClassName;
    /**
     * ProductList is a single String, not a list, and nothing here splits it into items.
     */
    private String ProductList;
    /**
     * Coupons are held as plain strings only.
     */
    private List<String> CouponList;
    /**
     * Gifts reuse GiftBean's nested item type. setGiftList keeps the list it is given rather than
     * a copy, so later changes to that list show here.
     */
    private List<GiftBean.GifProductListBean> GiftList;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setProductImg(String productImg) {
        ProductImg = productImg;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        ProductImgUrl = productImgUrl;
    }

    public double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(double productPrice) {
        ProductPrice = productPrice;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public String getProductExpireTime() {
        return ProductExpireTime;
    }

    public void setProductExpireTime(String productExpireTime) {
        ProductExpireTime = productExpireTime;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public String getCampusName() {
        return CampusName;
    }

    public void setCampusName(String campusName) {
        CampusName = campusName;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getProductList() {
        return ProductList;
    }

    public List<String> getCouponList() {
        return CouponList;
    }

    public List<GiftBean.GifProductListBean> getGiftList() {
        return GiftList;
    }

    public void setGiftList(List<GiftBean.GifProductListBean> giftList) {
        GiftList = giftList;
    }
}
