/*
 * Keeps LoginActivity's login button in step with input by calling updateLoginButtonState on each
 * change and ignoring the text passed in.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.widget.ClearEditText;

class LoginInputWatcher implements ClearEditText.TextChangeCallback {

    final LoginActivity activity;

    LoginInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String text) {
        activity.updateLoginButtonState();
    }
}
