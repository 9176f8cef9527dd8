package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A product of the home topic.
 */
public class TopicDetailBean implements Serializable {

    private String ProductId;
    private String Name;
    private double Price;
    private int StudySum;
    private String ProductImgOss;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getStudySum() {
        return StudySum;
    }

    public void setStudySum(int studySum) {
        StudySum = studySum;
    }

    public String getProductImgOss() {
        return ProductImgOss;
    }

    public void setProductImgOss(String productImgOss) {
        ProductImgOss = productImgOss;
    }
}
