/*
 * Handles product-detail bus events for the course list: on a type-2 event it stores the new
 * detail, marks the adapter bought when isBuy is 1, and redraws rows only while the fragment is
 * visible to the user.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;

class CourseListDetailConsumer implements io.reactivex.functions.Consumer<ProductDetailBeanEvent> {

    final ProductCourseListFragment fragment;

    CourseListDetailConsumer(ProductCourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ProductDetailBeanEvent productDetailBeanEvent) throws Exception {
        if (productDetailBeanEvent.getType() == 2) {
            fragment.setProductDetail(productDetailBeanEvent.getProductDetailBean());
            fragment.adapter.setBought(fragment.getProductDetail().getIsBuy() == 1);
            if (fragment.isVisibleToUser) {
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
