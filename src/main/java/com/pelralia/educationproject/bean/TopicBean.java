/*
 * Pairs a topic id and its image with a list of TopicDetailBean products. The getter returns the
 * held list itself, so edits made through it change this bean.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The topic of the home page with its products.
 */
public class TopicBean implements Serializable {

    private String TopicId;
    private String ImgUrlOss;
    private List<TopicDetailBean> ProductList;

    public String getTopicId() {
        return TopicId;
    }

    public String getImgUrlOss() {
        return ImgUrlOss;
    }

    public List<TopicDetailBean> getProductList() {
        return ProductList;
    }
}
