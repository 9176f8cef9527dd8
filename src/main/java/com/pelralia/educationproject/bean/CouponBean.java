package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One coupon of the user. ProductId lists the products it applies to.
 */
public class CouponBean implements Serializable {

    private String CouponCode;
    private String CouponName;
    private double CouponPrice;
    private String Description;
    private String StartTime;
    private String ExpireTime;
    private String CreateTime;
    private String ProductName;
    private List<String> ProductId;
    /** description unfolded, set by the app */
    private boolean isMoreShow;

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public double getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        CouponPrice = couponPrice;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public List<String> getProductId() {
        return ProductId;
    }

    public void setProductId(List<String> productId) {
        ProductId = productId;
    }

    public boolean isMoreShow() {
        return isMoreShow;
    }

    public void setMoreShow(boolean isMoreShow) {
        this.isMoreShow = isMoreShow;
    }
}
