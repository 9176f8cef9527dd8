/*
 * Carries one favourite as a flat set of read-only fields that covers both the product and the
 * teacher kind. Which fields an entry has filled depends on that entry; the rest stay null, or 0
 * for the numbers.
 */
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
    /**
     * A double that defaults to 0, so a missing price cannot be told apart from a price of zero.
     */
    private double ProductPrice;
    private String FullImg;
    private int TotalCnt;
    private String Title;
    private String TechTypeName;
    private String TechImgStr;

    public String getFavoriteObjId() {
        return FavoriteObjId;
    }

    public String getFavoriteObjName() {
        return FavoriteObjName;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public double getProductPrice() {
        return ProductPrice;
    }

    public String getFullImg() {
        return FullImg;
    }

    public int getTotalCnt() {
        return TotalCnt;
    }

    public String getTitle() {
        return Title;
    }

    public String getTechTypeName() {
        return TechTypeName;
    }

    public String getTechImgStr() {
        return TechImgStr;
    }
}
