/*
 * Handles ProductDetailBeanEvent for LectureScheduleFragment: for type 2 events it stores the
 * delivered detail on the fragment before calling loadSchedule, so the load sees the new data;
 * other types are ignored.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;

import io.reactivex.functions.Consumer;

class LectureScheduleConsumer implements Consumer<ProductDetailBeanEvent> {
    final LectureScheduleFragment fragment;

    LectureScheduleConsumer(LectureScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ProductDetailBeanEvent event) throws Exception {
        if (event.getType() == 2) {
            fragment.productDetail = event.getProductDetailBean();
            fragment.loadSchedule();
        }
    }
}
