/*
 * Receives payment result broadcasts for PracticeBuyActivity. A failure shows the broadcast's tips
 * text as a toast. A success shows loading and passes an IO-scheduled PayStatusSubscriber
 * observable, the saved order JSON and the pay type to the presenter's handlePayResult.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


class PayResultReceiver extends BroadcastReceiver {

    final PracticeBuyActivity activity;

    PayResultReceiver(PracticeBuyActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // A missing isSuccess extra counts as failure, and tips may then be null.
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            String tips = intent.getStringExtra("tips");
            if (!isSuccess) {
                activity.showToast(tips);
            } else {
                io.reactivex.Observable observable = io.reactivex.Observable.create(new PayStatusSubscriber(this));
                activity.showLoading();
                // subscribeIo wraps the observable before it goes to the presenter together with
                // the activity's orderJson and payType.
                activity.mPresenter.handlePayResult(activity.mPresenter.subscribeIo(observable), activity.orderJson, activity.payType);
            }
        }
    }
}
