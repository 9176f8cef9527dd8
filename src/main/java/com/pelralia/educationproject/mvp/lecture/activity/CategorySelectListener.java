/*
 * Links the category dialog to the activity: the picked id replaces the activity's categoryId,
 * then publishCategoryEvent posts it to the list fragments with the current tab.
 */
package com.pelralia.educationproject.mvp.lecture.activity;

import com.pelralia.educationproject.widget.CategoryDialog;

class CategorySelectListener implements CategoryDialog.OnCategorySelectedListener {
    final MoreLectureListActivity activity;

    CategorySelectListener(MoreLectureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected(String id) {
        activity.categoryId = id;
        activity.publishCategoryEvent();
    }
}
