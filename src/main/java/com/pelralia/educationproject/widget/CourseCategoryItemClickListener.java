/*
 * Handles taps on the first-level list of CoursePopupWindow. It marks the tapped category and
 * gives that category's project list to the second adapter along with 0. If the second adapter's
 * selected index points to an existing project, that project's level list goes to the third
 * adapter and onCategorySelected is reported. Otherwise the window closes, the lower lists are
 * cleared, and onCategoriesConfirmed is reported with only the first-level code and name.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.CourseCategoryBean;

import java.util.ArrayList;

class CourseCategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CoursePopupWindow dialog;

    CourseCategoryItemClickListener(CoursePopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dialog.firstAdapter.setSelectedPosition(position);
        dialog.secondAdapter.setProjectList(dialog.categories.get(position).getProjectList(), 0);
        // Falls back to confirming the first level alone when the category has no project list, or
        // has no more projects than the second adapter's selected index. For example, an empty
        // project list with selected index 0 takes this branch.
        if (dialog.categories.size() <= position || dialog.categories.get(position).getProjectList() == null ||
                dialog.categories.get(position).getProjectList().size() <= dialog.secondAdapter.getSelectedPosition()) {
            dialog.dismiss();
            dialog.secondAdapter.setNewData(new ArrayList());
            dialog.thirdAdapter.setNewData(new ArrayList());

            CourseCategoryBean firstBean = dialog.firstAdapter.getSelectedItem();
            if (dialog.callback != null && dialog.firstAdapter.getSelectedItem() != null) {
                dialog.callback.onCategoriesConfirmed(dialog.getFirstLevelCode(), null, null, firstBean.getProjectTypeName());
            }
            return;
        }
        // Loads the level list of the project at the second adapter's selected index within the
        // tapped category.
        dialog.thirdAdapter.setNewData(dialog.categories.get(position).getProjectList().get(dialog.secondAdapter.getSelectedPosition()).getProjectLeveList());

        if (dialog.callback != null) {
            CourseCategoryBean firstBean = dialog.firstAdapter.getSelectedItem();
            dialog.callback.onCategorySelected(firstBean.getProjectTypeName());
        }
    }
}
