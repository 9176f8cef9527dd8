/*
 * Retry handler for the pay status dialog. A retry calls the activity presenter's onWithdrawResult
 * again with true and the activity's current callbackData, and it reaches the activity through the
 * runnable that built the dialog.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.pelralia.educationproject.widget.PayForCoinDialog;

class MyCoinsDialogListener implements PayForCoinDialog.RetryListener {
    private final MyCoinsSelectRunnable holder;

    MyCoinsDialogListener(MyCoinsSelectRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onRetry() {
        holder.activity.mPresenter.onWithdrawResult(true, holder.activity.callbackData);
    }
}
