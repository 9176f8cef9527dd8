/*
 * Switches the right pane to the second-level list of the tapped left category and marks that row
 * selected; position indexes categories, which holds the same items as the left adapter.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class TabCourseItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TabCourseFragment fragment;

    TabCourseItemClickListener(TabCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.rightAdapter.setNewData(fragment.getSecondLevelList(position));
        fragment.leftAdapter.selectPosition(position);
    }
}
