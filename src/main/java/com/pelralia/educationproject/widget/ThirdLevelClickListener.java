/*
 * Handles a tap on a third-level row: it dismisses the CoursePopupWindow and reports the currently
 * selected first and second codes, with the tapped row's code and name, through onCourseSelected.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.CourseCategoryBean;

class ThirdLevelClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CoursePopupWindow popup;

    ThirdLevelClickListener(CoursePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseCategoryBean.SecondLevelBean.ThirdLeveBean thirdLeveBean =
                popup.thirdAdapter.getData().get(position);
        popup.dismiss();
        if (popup.callback != null) {
            popup.callback.onCourseSelected(popup.getFirstLevelCode(), popup.getSecondLevelCode(),
                    thirdLeveBean.getProjectLevelCode(), thirdLeveBean.getProjectLevelName());
        }
    }
}
