/*
 * Handles taps on the left catalog list of TabPracticeFragment. It marks the tapped row as
 * selected and loads that catalog's project list into the right list. The adapter argument is not
 * used; the fragment's own adapters are read directly.
 */
package com.pelralia.educationproject.mvp.study.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

class PracticeCatalogClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TabPracticeFragment fragment;

    PracticeCatalogClickListener(TabPracticeFragment tabPracticeFragment) {
        fragment = tabPracticeFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.leftAdapter.setSelectedPosition(position);
        PracticeCatalogBean item = fragment.leftAdapter.getData().get(position);
        fragment.rightAdapter.setCatalogData(item.getProjectList());
    }
}
