/*
 * Holds one coupon as read-only filled-in data plus isMoreShow, the one flag a screen may change.
 * isMoreShow starts false, so every coupon begins with its description folded until something sets
 * the flag.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One coupon of the user. ProductId lists the products it applies to.
 */
public class CouponBean implements Serializable {

    private String CouponCode;
    private String CouponName;
    /**
     * A double that defaults to 0, so a missing amount reads the same as a coupon worth zero.
     */
    private double CouponPrice;
    private String Description;
    private String StartTime;
    private String ExpireTime;
    private String CreateTime;
    private String ProductName;
    /**
     * A list, despite the singular name. It is null when absent, so any check of whether a product
     * is covered needs a null guard.
     */
    private List<String> ProductId;
    /** description unfolded, set by the app */
    private boolean isMoreShow;

    public String getCouponCode() {
        return CouponCode;
    }

    public String getCouponName() {
        return CouponName;
    }

    public double getCouponPrice() {
        return CouponPrice;
    }

    public String getDescription() {
        return Description;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getProductName() {
        return ProductName;
    }

    public List<String> getProductId() {
        return ProductId;
    }

    public boolean isMoreShow() {
        return isMoreShow;
    }

    public void setMoreShow(boolean isMoreShow) {
        this.isMoreShow = isMoreShow;
    }
}
