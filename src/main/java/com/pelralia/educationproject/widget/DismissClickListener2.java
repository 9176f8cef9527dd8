/*
 * Closes the CourseFilterDialog it was built with whenever the view it is attached to is clicked.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final CourseFilterDialog dialog;

    DismissClickListener2(CourseFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
