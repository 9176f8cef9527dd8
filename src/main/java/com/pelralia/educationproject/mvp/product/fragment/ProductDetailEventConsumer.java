/*
 * On a type-2 product-detail bus event, swaps in the new detail for ProductCommentFragment and
 * shows its input bar only when the product is bought.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.view.View;

import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;

class ProductDetailEventConsumer implements io.reactivex.functions.Consumer<ProductDetailBeanEvent> {

    final ProductCommentFragment fragment;

    ProductDetailEventConsumer(ProductCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ProductDetailBeanEvent productDetailBeanEvent) throws Exception {
        if (productDetailBeanEvent.getType() == 2) {
            fragment.productDetail = productDetailBeanEvent.getProductDetailBean();
            // inputLayout must already be set by initView and the event's detail must be non-null,
            // since both are dereferenced here.
            fragment.inputLayout.setVisibility(fragment.productDetail.getIsBuy() == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
