/*
 * Click handler that dismisses the CoursePopupWindow it is given; it keeps no other state.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CoursePopupWindow dialog;

    DismissClickListener(CoursePopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
