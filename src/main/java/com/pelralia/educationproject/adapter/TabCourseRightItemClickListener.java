/*
 * Reports a click on a second-level course category to the TabCourseRightAdapter's listener, with
 * the type code, project code and name, and null for the level code.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.pelralia.educationproject.bean.CourseCategoryBean;

class TabCourseRightItemClickListener implements View.OnClickListener {
    final TabCourseRightAdapter adapter;
    final CourseCategoryBean.SecondLevelBean bean;

    TabCourseRightItemClickListener(TabCourseRightAdapter adapter, CourseCategoryBean.SecondLevelBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The listener is optional; while it is unset, the click does nothing.
        if (adapter.listener != null) {
            adapter.listener.onCourseSelected(bean.getProjectTypeCode(), bean.getProjectCode(), null, bean.getProjectName());
        }
    }
}
