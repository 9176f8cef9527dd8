/*
 * On click, finishes the dialog's host screen and then dismisses the dialog; the dialog's context
 * must be an Activity, because it is cast to one.
 */
package com.pelralia.educationproject.widget;

import android.app.Activity;
import android.view.View;

/**
 * 关闭页面
 */
class CloseActivityClickListener implements View.OnClickListener {
    final ActivityDialog dialog;

    CloseActivityClickListener(ActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ((Activity) dialog.context).finish();
        dialog.dismiss();
    }
}
