/*
 * Resets a ProductFilterDialog's choices on click. It clears the selection in its three flexbox
 * groups and empties the low and high price boxes, without dismissing the dialog.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

/**
 * 清空选择
 */
class ClearProductFilterClickListener implements View.OnClickListener {
    final ProductFilterDialog dialog;

    ClearProductFilterClickListener(ProductFilterDialog dialog) {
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
