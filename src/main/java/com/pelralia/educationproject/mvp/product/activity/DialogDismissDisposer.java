package com.pelralia.educationproject.mvp.product.activity;

import android.content.DialogInterface;

/**
 * When the attached dialog is dismissed, any pending login and request subscriptions held by the
 * activity are disposed. Their results then no longer reach the activity.
 */
class DialogDismissDisposer implements DialogInterface.OnDismissListener {
    final BaseSecondProductDetailActivity activity;

    DialogDismissDisposer(BaseSecondProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Each disposable is checked separately because either may never have been created.
        if (this.activity.loginDisposable != null) {
            this.activity.loginDisposable.dispose();
        }
        if (this.activity.requestDisposable == null) return;
        this.activity.requestDisposable.dispose();
    }
}
