/*
 * One product card of a home topic: id, name, price as a double, a StudySum count and an image
 * string, all read-only through getters.
 */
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

    public String getName() {
        return Name;
    }

    public double getPrice() {
        return Price;
    }

    public int getStudySum() {
        return StudySum;
    }

    public String getProductImgOss() {
        return ProductImgOss;
    }
}
