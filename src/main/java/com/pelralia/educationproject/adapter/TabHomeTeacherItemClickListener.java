/*
 * Opens TeacherDetailActivity for the teacher tapped in the home tab's TabHomeTeacherAdapter list,
 * passing only the teacher's id.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;

class TabHomeTeacherItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TabHomeAdapter adapter;
    final TabHomeTeacherAdapter teacherAdapter;

    TabHomeTeacherItemClickListener(TabHomeAdapter adapter, TabHomeTeacherAdapter teacherAdapter) {
        this.adapter = adapter;
        this.teacherAdapter = teacherAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes teacherAdapter's own data, so the listener must be set on that same
        // adapter for the right teacher to be found.
        TeacherBean teacherBean = teacherAdapter.getData().get(position);
        TeacherDetailActivity.come(adapter.mContext, teacherBean.getTechId());
    }

}
