/*
 * Item-click handler for the right-hand list of TabStudyPracticeListFragment. It logs the tapped
 * entry's project level name.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.ProjectSubjectBean;

class ProjectLevelItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TabStudyPracticeListFragment fragment;

    ProjectLevelItemClickListener(TabStudyPracticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used on the fragment's rightAdapter, not on the adapter argument. This
        // listener therefore has to be set on rightAdapter, or the lookup can return the wrong
        // item or go out of bounds.
        common.log.util.LogUtils.d("onItemClick===" + fragment.rightAdapter.getData().get(position).getProjectLevelName());
        ProjectSubjectBean.ProjectSubjectListBean projectSubjectListBean = fragment.rightAdapter.getData().get(position);
    }
}
