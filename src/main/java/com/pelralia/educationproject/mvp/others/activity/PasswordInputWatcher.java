/*
 * Refreshes PasswordLoginActivity's login button through updateLoginButton whenever the watched
 * field changes, without reading the changed text.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.widget.ClearEditText;

class PasswordInputWatcher implements ClearEditText.TextChangeCallback {

    final PasswordLoginActivity activity;

    PasswordInputWatcher(PasswordLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String text) {
        activity.updateLoginButton();
    }
}
