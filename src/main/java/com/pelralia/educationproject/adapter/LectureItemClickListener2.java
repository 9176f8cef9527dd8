/*
 * Opens the product detail screen for a tapped lecture. It takes the product id and name from the
 * lecture adapter's item at that position, and the context from the enclosing tab adapter.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class LectureItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    final TabHomeLectureAdapter lectureAdapter;
    final TabLectureAdapter adapter;

    LectureItemClickListener2(TabLectureAdapter adapter, TabHomeLectureAdapter lectureAdapter) {
        this.adapter = adapter;
        this.lectureAdapter = lectureAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view,int position) {
        // The position indexes the lecture adapter's data, not the tab adapter's.
        LectureBean bean = lectureAdapter.getData().get(position);
        FirstProductDetailActivity.come(adapter.mContext, bean.getProductId(),bean.getName());
    }

}
