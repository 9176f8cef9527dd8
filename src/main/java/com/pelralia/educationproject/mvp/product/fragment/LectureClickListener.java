/*
 * Item-click handler for the related-lecture grid. It looks up the tapped lecture in the
 * fragment's adapter and opens the first-level product detail screen for that lecture's product.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class LectureClickListener implements BaseQuickAdapter.OnItemClickListener {
    final RelatedLectureListFragment fragment;

    LectureClickListener(RelatedLectureListFragment relatedLectureListFragment) {
        this.fragment = relatedLectureListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The click position indexes the adapter's current data list directly.
        LectureBean item = this.fragment.lectureAdapter.getData().get(i);
        // Passes 2 as the first argument, with the lecture's product id and name;
        // FirstProductDetailActivity decides what 2 selects.
        FirstProductDetailActivity.come(this.fragment.mContext, 2, item.getProductId(), item.getName());
    }
}
