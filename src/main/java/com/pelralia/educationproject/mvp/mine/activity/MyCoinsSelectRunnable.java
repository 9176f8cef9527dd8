/*
 * Shows the pay status dialog on MyCoinsActivity for one PayStatus. The dialog is created on the
 * first run and kept in activity.statusDialog, and later runs reuse it and only call showStatus.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.pelralia.educationproject.widget.PayForCoinDialog;

class MyCoinsSelectRunnable implements Runnable{
    final MyCoinsActivity activity;
    final PayForCoinDialog.PayStatus callback;

    MyCoinsSelectRunnable(MyCoinsActivity activity, PayForCoinDialog.PayStatus callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (activity.statusDialog == null) {
            activity.statusDialog = new PayForCoinDialog(activity.mContext);
            // The retry listener is attached only when the dialog is created and holds this first
            // runnable. That works for later runs because the listener reads only activity.
            activity.statusDialog.setRetryListener(new MyCoinsDialogListener(this));
        }
        activity.statusDialog.showStatus(callback);
    }
}
