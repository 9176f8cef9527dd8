package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * One favourite of the user: a product (ProductId, ProductName...) or a teacher (FavoriteObjId, FavoriteObjName, TechTypeName, TechImgStr).
 */
public class CollectionBean implements Serializable {

    private String FavoriteObjId;
    private String FavoriteObjName;
    private String ProductId;
    private String ProductName;
    private double ProductPrice;
    private String FullImg;
    private int TotalCnt;
    private String Title;
    private String TechTypeName;
    private String TechImgStr;

    public String getFavoriteObjId() {
        return FavoriteObjId;
    }

    public void setFavoriteObjId(String favoriteObjId) {
        FavoriteObjId = favoriteObjId;
    }

    public String getFavoriteObjName() {
        return FavoriteObjName;
    }

    public void setFavoriteObjName(String favoriteObjName) {
        FavoriteObjName = favoriteObjName;
    }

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

    public double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(double productPrice) {
        ProductPrice = productPrice;
    }

    public String getFullImg() {
        return FullImg;
    }

    public void setFullImg(String fullImg) {
        FullImg = fullImg;
    }

    public int getTotalCnt() {
        return TotalCnt;
    }

    public void setTotalCnt(int totalCnt) {
        TotalCnt = totalCnt;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTechTypeName() {
        return TechTypeName;
    }

    public void setTechTypeName(String techTypeName) {
        TechTypeName = techTypeName;
    }

    public String getTechImgStr() {
        return TechImgStr;
    }

    public void setTechImgStr(String techImgStr) {
        TechImgStr = techImgStr;
    }
}
