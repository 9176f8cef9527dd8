/*
 * Item click handler for CourseDetailFragment's coupon list: a tap on any item, whatever its
 * position, posts a show-coupon-list ProductBuyEvent on the app RxBus carrying the fragment's
 * isFirst flag, the same event the coupon button posts.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.mvp.product.event.ProductBuyEvent;
import com.pelralia.educationproject.utils.RxBus;

class CouponClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CourseDetailFragment fragment;

    CouponClickListener(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RxBus.getDefault().post(new ProductBuyEvent(ProductBuyEvent.Type.EVENT_TYPE_SHOW_COUPON_LIST, fragment.isFirst));
    }
}
