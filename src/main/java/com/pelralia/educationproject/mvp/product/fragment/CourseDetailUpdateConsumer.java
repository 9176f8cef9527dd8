/*
 * Handles ProductDetailBeanEvent for CourseDetailFragment and ignores every type except 2. It
 * stores the new detail, then runs the full updateDetailUi while the fragment has not yet
 * rendered, and once isInitData is set it only toggles the bottom bar and coupon button from the
 * buy status and the coupon list.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.view.View;

import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;

import io.reactivex.functions.Consumer;

class CourseDetailUpdateConsumer implements Consumer<ProductDetailBeanEvent> {
    final CourseDetailFragment fragment;

    CourseDetailUpdateConsumer(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ProductDetailBeanEvent event) throws Exception {
        if (event.getType() == 2) {
            fragment.productDetail = event.getProductDetailBean();
            if (!fragment.isInitData) {
                fragment.updateDetailUi();
            } else {
                // This partial path checks only isBuy and the coupons; the lecture and isFirst
                // condition of updateDetailUi is not applied here.
                fragment.bottomLayout.setVisibility(fragment.productDetail.getIsBuy() == 1 ? View.GONE : View.VISIBLE);
                fragment.couponButton.setVisibility(fragment.productDetail.getIsBuy() == 1 || fragment.productDetail.getProductCoupons() == null ||
                        fragment.productDetail.getProductCoupons().size() == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
