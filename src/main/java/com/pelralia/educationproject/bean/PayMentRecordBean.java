/*
 * Holds one payment record for display: the payment type name and creation time as text, and the
 * amount as a double, all read-only through getters.
 */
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

    public String getCreateTime() {
        return CreateTime;
    }

    public double getAmount() {
        return Amount;
    }
}
