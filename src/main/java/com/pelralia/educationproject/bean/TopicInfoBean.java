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

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public List<ProductListBean> getProductList() {
        return ProductList;
    }

    public void setProductList(List<ProductListBean> productList) {
        ProductList = productList;
    }

    public static class ProductListBean implements Serializable {

        private String Id;
        private String Name;
        private String Title;
        private String TechName;
        private double Price;
        private int SellCount;
        private String ProductImgUrl;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String techName) {
            TechName = techName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getSellCount() {
            return SellCount;
        }

        public void setSellCount(int sellCount) {
            SellCount = sellCount;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            ProductImgUrl = productImgUrl;
        }
    }
}
