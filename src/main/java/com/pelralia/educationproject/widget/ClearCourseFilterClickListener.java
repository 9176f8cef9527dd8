/*
 * Resets the course filter dialog when its clear button is clicked. It deselects the category,
 * teach-type and price chip groups and empties both typed price boxes, and the dialog stays open.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

/**
 * 清空选择
 */
class ClearCourseFilterClickListener implements View.OnClickListener {
    final CourseFilterDialog dialog;

    ClearCourseFilterClickListener(CourseFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.categoryLayout.clearSelect();
        dialog.teachTypeLayout.clearSelect();
        dialog.priceLayout.clearSelect();

        dialog.lowPriceEdit.setText("");
        dialog.highPriceEdit.setText("");
    }
}
