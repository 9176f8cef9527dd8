/*
 * Opens FirstProductDetailActivity for a study course tapped on the home tab. It passes 1 as the
 * second argument, along with the product id and name of the StudyTabChildAdapter item at that
 * position.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class TabHomeStudyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TabHomeAdapter adapter;
    final StudyTabChildAdapter courseAdapter;

    TabHomeStudyItemClickListener(TabHomeAdapter adapter, StudyTabChildAdapter courseAdapter) {
        this.adapter = adapter;
        this.courseAdapter = courseAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes courseAdapter's data, so this listener must be registered on that
        // adapter.
        ProductDetailBean studyItemEntity = courseAdapter.getData().get(position);
        FirstProductDetailActivity.come(adapter.mContext, 1, studyItemEntity.getProductId(), studyItemEntity.getName());

    }

}
