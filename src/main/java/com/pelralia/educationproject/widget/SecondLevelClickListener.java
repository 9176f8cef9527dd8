/*
 * Handles a tap on a second-level row in CoursePopupWindow by marking it selected. If the row has
 * third-level entries, it shows them and reports the row's name through onSecondLevelSelected,
 * keeping the popup open. Otherwise it clears the third list, dismisses the popup, and reports the
 * first and second codes with a null third code through onCourseSelected.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.CourseCategoryBean;

import java.util.ArrayList;

class SecondLevelClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CoursePopupWindow popup;

    SecondLevelClickListener(CoursePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popup.secondAdapter.setSelectedIndex(position);
        CourseCategoryBean.SecondLevelBean secondLevelBean = popup.secondAdapter.getData().get(position);
        if (secondLevelBean.getProjectLeveList() != null &&
                secondLevelBean.getProjectLeveList().size() > 0) {
            popup.thirdAdapter.setNewData(secondLevelBean.getProjectLeveList());
            if (popup.callback != null) {
                popup.callback.onSecondLevelSelected(secondLevelBean.getProjectName());
            }
        } else {
            popup.thirdAdapter.setNewData(new ArrayList<CourseCategoryBean.SecondLevelBean.ThirdLeveBean>());
            popup.dismiss();
            CourseCategoryBean.SecondLevelBean selectedItem = popup.secondAdapter.getSelectedItem();
            if (popup.callback != null) {
                popup.callback.onCourseSelected(popup.getFirstLevelCode(), popup.getSecondLevelCode(),
                        null, selectedItem.getProjectName());
            }
        }

    }
}
