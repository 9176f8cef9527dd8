/*
 * Item-click handler for the left subject list. It marks the tapped position as selected in
 * leftAdapter and replaces rightAdapter's data with that subject's project subject list, which
 * keeps the two lists in step.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.ProjectSubjectBean;

class SubjectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TabStudyPracticeListFragment fragment;

    SubjectItemClickListener(TabStudyPracticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.leftAdapter.setSelectPosition(position);
        ProjectSubjectBean leftBean = fragment.leftAdapter.getData().get(position);
        //刷新右边数据
        fragment.rightAdapter.setNewData(leftBean.getProjectSubjectList());
    }
}
