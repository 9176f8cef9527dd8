/*
 * Models one order with its status, payment, contract and invoice state and its product lines.
 * Identity rests on the order code alone, so lists and hash sets treat two beans with the same
 * code as one order.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the user. StatusId "0"/"1" unpaid, "2" paid.
 */
public class MyOrderBean implements Serializable {

    private String OrderCode;
    private String OrderTime;
    private String StatusId;
    private String StatusIdStr;
    private double Paid;
    private String ContractStatusId;
    private String ContractUrl;
    /**
     * isInvoice and setInvoice are the bean-style accessors of this flag. Changing it does not
     * affect equality or hashing.
     */
    private boolean IsInvoice;
    private List<OrderDetailsBean> OrderDetails;

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public String getStatusId() {
        return StatusId;
    }

    public String getStatusIdStr() {
        return StatusIdStr;
    }

    public double getPaid() {
        return Paid;
    }

    public String getContractStatusId() {
        return ContractStatusId;
    }

    public String getContractUrl() {
        return ContractUrl;
    }

    public boolean isInvoice() {
        return IsInvoice;
    }

    public void setInvoice(boolean isInvoice) {
        IsInvoice = isInvoice;
    }

    public List<OrderDetailsBean> getOrderDetails() {
        return OrderDetails;
    }

    /**
     * One order is one order code: MyOrderFragment.clearInvoiceFlag finds a listed order by a
     * bean holding only its code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than a class check, so a subclass instance with the same code
        // also counts as equal.
        if (!(o instanceof MyOrderBean)) {
            return false;
        }
        String code = ((MyOrderBean) o).OrderCode;
        // Two null codes are equal. For example, a bean whose only set field is code "A1" equals a
        // fully loaded order with code "A1", whatever their status or paid amount.
        return OrderCode == null ? code == null : OrderCode.equals(code);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal codes give equal hashes, and a null code hashes to 0. Changing the
        // code with setOrderCode while the bean sits in a hash set leaves it filed under its old
        // hash.
        return OrderCode == null ? 0 : OrderCode.hashCode();
    }

    public static class OrderDetailsBean implements Serializable {

        private String ProductName;
        private String ProductImgUrl;
        private double ProductPrice;
        private String TeacherName;
        private String Title;
        private int IsGive;

        public String getProductName() {
            return ProductName;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public double getProductPrice() {
            return ProductPrice;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String getTitle() {
            return Title;
        }

        public int getIsGive() {
            return IsGive;
        }
    }
}
