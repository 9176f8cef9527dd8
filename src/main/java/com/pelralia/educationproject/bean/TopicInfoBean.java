/*
 * Holds one topic's title and description with its products, each a nested ProductListBean.
 * Everything is read-only through getters.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A topic with its description and products.
 */
public class TopicInfoBean implements Serializable {

    private String Title;
    private String Describe;
    private List<ProductListBean> ProductList;

    public String getTitle() {
        return Title;
    }

    public String getDescribe() {
        return Describe;
    }

    public List<ProductListBean> getProductList() {
        return ProductList;
    }

    /**
     * A product of this topic. Unlike TopicDetailBean, its id is in Id and its count is SellCount,
     * so the two product types cannot stand in for each other.
     */
    public static class ProductListBean implements Serializable {

        private String Id;
        private String Name;
        private String Title;
        private String TechName;
        private double Price;
        /**
         * Sales count as an int, kept separate from Price; nothing here combines them.
         */
        private int SellCount;
        private String ProductImgUrl;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getTitle() {
            return Title;
        }

        public String getTechName() {
            return TechName;
        }

        public double getPrice() {
            return Price;
        }

        public int getSellCount() {
            return SellCount;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }
    }
}
