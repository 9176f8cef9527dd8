/*
 * Opens the teacher detail screen for the tapped row and records the row index in
 * activity.position, which TeacherFavoriteEventConsumer later uses to update that row's favorite
 * flag.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;

class TeacherItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final  TeacherListActivity activity;

    TeacherItemClickListener(TeacherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before navigating so the event sent back from the detail screen finds the right
        // row.
        activity.position = position;
        TeacherDetailActivity.come(activity.mContext, activity.adapter.getData().get(position).getTechId());
    }
}
