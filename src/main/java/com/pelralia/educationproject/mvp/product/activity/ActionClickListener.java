/*
 * Click listener that forwards every click on its view to the owning product detail activity,
 * which then opens the region selection dialog.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.view.View;

/**
 * 点击后弹出校区选择
 */

class ActionClickListener implements View.OnClickListener {
    /**
     * 外部类的引用
     */
    final BaseProductDetailActivity activity;

    ActionClickListener(BaseProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRegionDialog();
    }
}
