/*
 * Handles a tag chosen in a CustomFlexboxLayout under a second-level category. It sends the
 * adapter's listener the parent's type and project codes, plus the chosen third-level item's level
 * code and name.
 */
package com.pelralia.educationproject.adapter;

import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.widget.CustomFlexboxLayout;

class TabCourseRightTagClickListener implements CustomFlexboxLayout.OnItemSelectListener {
    final TabCourseRightAdapter adapter;
    final CourseCategoryBean.SecondLevelBean bean;

    TabCourseRightTagClickListener(TabCourseRightAdapter adapter, CourseCategoryBean.SecondLevelBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onItemSelect(Object item) {
        // Selections that are not third-level category beans are ignored, as is any selection made
        // while no listener is set.
        if (item instanceof CourseCategoryBean.SecondLevelBean.ThirdLeveBean) {
            CourseCategoryBean.SecondLevelBean.ThirdLeveBean leve = (CourseCategoryBean.SecondLevelBean.ThirdLeveBean) item;
            if (adapter.listener != null) {
                adapter.listener.onCourseSelected(bean.getProjectTypeCode(), bean.getProjectCode(), leve.getProjectLevelCode(), leve.getProjectLevelName());
            }
        }
    }

}
