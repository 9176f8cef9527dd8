/*
 * Closes the given product filter dialog on click, without clearing or reporting any selection.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

/**
 * 点击空白出消失
 */
class DismissProductFilterClickListener implements View.OnClickListener {
    final ProductFilterDialog dialog;

    DismissProductFilterClickListener(ProductFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
