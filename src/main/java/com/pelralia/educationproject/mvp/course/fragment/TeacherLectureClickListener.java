/*
 * Opens the product detail screen for a tapped lecture in the teacher grid, passing the fragment's
 * productType with the lecture's product id and name.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class TeacherLectureClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TeacherDetailListFragment fragment;

    TeacherLectureClickListener(TeacherDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds LectureBean rows, as delivered by
        // setFamousTeacherLectureList.
        LectureBean bean = (LectureBean) adapter.getData().get(position);
        FirstProductDetailActivity.come(fragment.mContext, fragment.productType, bean.getProductId(), bean.getName());
    }
}
