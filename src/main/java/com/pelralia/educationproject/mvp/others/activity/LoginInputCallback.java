/*
 * Triggers LoginActivity.updateLoginButtonState on every ClearEditText text change; the new text
 * is not read.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.widget.ClearEditText;

class LoginInputCallback implements ClearEditText.TextChangeCallback {

    final LoginActivity activity;

    LoginInputCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String text) {
        activity.updateLoginButtonState();
    }
}
