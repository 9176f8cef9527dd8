/*
 * Opens the product detail page for a tapped lecture, using the LectureBean's product id and name
 * with the fixed first argument 2.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class MyLectureItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final MyLectureActivity activity;

    MyLectureItemClickListener(MyLectureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the activity's lectureAdapter, not from the adapter argument.
        LectureBean bean = activity.lectureAdapter.getData().get(position);
        FirstProductDetailActivity.come(activity.mContext, 2,bean.getProductId(),bean.getName());
    }
}
