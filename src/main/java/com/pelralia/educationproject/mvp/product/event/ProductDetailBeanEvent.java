package com.pelralia.educationproject.mvp.product.event;

import com.pelralia.educationproject.bean.ProductDetailBean;

/**
 * Carries a product detail between the detail screen and its pages. Type 0: a later detail screen
 * closed with this detail; 1: the product was just bought (no detail); 2: the detail loaded or
 * changed.
 */
public class ProductDetailBeanEvent {

    private ProductDetailBean productDetail;
    private int type;

    public ProductDetailBeanEvent(int type) {
        this.type = type;
    }

    public ProductDetailBeanEvent(ProductDetailBean productDetail, int type) {
        this.productDetail = productDetail;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public ProductDetailBean getData() {
        return productDetail;
    }

    public ProductDetailBean getProductDetail() {
        return productDetail;
    }

    public ProductDetailBean getProductDetailBean() {
        return productDetail;
    }
}
