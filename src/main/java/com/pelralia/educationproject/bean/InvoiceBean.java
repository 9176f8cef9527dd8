/*
 * Carries one invoice request that the app fills through setters and passes on whole. Getters
 * exist only for the type, title, identifier, phone and the email, name and delivery fields.
 * Fields with only a setter, such as the amounts, bank data and apply date, are read back only by
 * whatever serializes the bean, so their field names are the names it sees.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * An invoice request of an order, sent as it is.
 */
public class InvoiceBean implements Serializable {

    private String OrderId;
    private String XueYuanId;
    /**
     * Money values are held as strings, so they go out exactly as the caller formatted them and no
     * rounding happens here.
     */
    private String Paid;
    private String Amount;
    private String Accumulative;
    private String InvoiceContent;
    private String InvoiceType;
    /**
     * Type sits beside InvoiceType, and both are free strings with no check, so any value a caller
     * sets is kept.
     */
    private String Type;
    private String InvoiceTitle;
    private String Identifier;
    private String Phone;
    private String Address;
    private String Bank;
    private String BankAccount;
    private String Remark;
    /**
     * Email, Name and the two Delivery fields have getters as well as setters, so callers can read
     * them back after setting them.
     */
    private String Email;
    private String Name;
    private String DeliveryAddress;
    private String DeliveryPhone;
    private String ApplyDate;

    /**
     * A null or empty string is stored as given, because no setter here validates or trims its
     * input.
     */
    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setXueYuanId(String xueYuanId) {
        XueYuanId = xueYuanId;
    }

    public void setPaid(String paid) {
        Paid = paid;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setAccumulative(String accumulative) {
        Accumulative = accumulative;
    }

    public void setInvoiceContent(String invoiceContent) {
        InvoiceContent = invoiceContent;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        DeliveryAddress = deliveryAddress;
    }

    public String getDeliveryPhone() {
        return DeliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        DeliveryPhone = deliveryPhone;
    }
}
