/*
 * Handles a click on the left catalog column of MyPracticeListActivity: it highlights the tapped
 * entry and shows that entry's project list in the right adapter.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

class PracticeCatalogClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MyPracticeListActivity activity;

    PracticeCatalogClickListener(MyPracticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection is marked first, and then the right side is refilled from the same
        // position in the left adapter's data.
        activity.leftAdapter.setSelectedPosition(position);
        PracticeCatalogBean pcBean = activity.leftAdapter.getData().get(position);
        activity.rightAdapter.setProjects(pcBean.getProjectList());
    }
}
