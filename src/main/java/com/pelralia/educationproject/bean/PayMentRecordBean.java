package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * One payment (top-up) of the user.
 */
public class PayMentRecordBean implements Serializable {

    private String PaymentTypeName;
    private String CreateTime;
    private double Amount;

    public String getPaymentTypeName() {
        return PaymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        PaymentTypeName = paymentTypeName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }
}
