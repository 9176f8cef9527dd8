/*
 * Listens for a pay result broadcast for MyCoinsActivity and reads its isSuccess and tips extras.
 * A failure shows tips as a toast. A success calls the presenter's onWithdrawResult with true and
 * the activity's callbackData.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


class MyCoinsPayResultReceiver extends BroadcastReceiver {

    private final MyCoinsActivity activity;

    MyCoinsPayResultReceiver(MyCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // A missing isSuccess extra reads as false, so it takes the failure path and toasts
            // whatever tips holds.
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            String tips = intent.getStringExtra("tips");
            if (!isSuccess) {
                activity.showToast(tips);
            }
            if (isSuccess) {
                activity.mPresenter.onWithdrawResult(true, activity.callbackData);
            }
        }
    }
}
