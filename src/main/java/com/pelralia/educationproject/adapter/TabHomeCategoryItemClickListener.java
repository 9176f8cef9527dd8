/*
 * Opens course search for a hot category tapped on the home tab. It passes the category's project
 * code and name when it has a code, and otherwise passes only the type with its type name.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.HotCategoryBean;
import com.pelralia.educationproject.mvp.course.activity.CourseSearchActivity;

class TabHomeCategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final TabHomeAdapter adapter;
    final TabHomeCourseCategoryAdapter categoryAdapter;

    TabHomeCategoryItemClickListener(TabHomeAdapter adapter, TabHomeCourseCategoryAdapter categoryAdapter) {
        this.adapter = adapter;
        this.categoryAdapter = categoryAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The bean is looked up by position in categoryAdapter's own data, so this listener must
        // be registered on that adapter.
        HotCategoryBean bean = categoryAdapter.getData().get(position);
        String projectCode = bean.getProjectCode();
        String projectName;
        // without a project code, search the whole project type
        if (projectCode != null && projectCode.length() > 0) {
            projectName = bean.getProjectName();
        } else {
            // A non-null empty code is reset to null here; for example, "" becomes null, so search
            // gets no project code, and getProjectTypeName is passed in the name slot.
            projectCode = null;
            projectName = bean.getProjectTypeName();
        }
        CourseSearchActivity.come(adapter.mContext, bean.getProjectTypeCode(), null, projectCode, null, projectName);
    }
}
