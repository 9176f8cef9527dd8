/*
 * Calls PasswordLoginActivity.updateLoginButton on every ClearEditText text change, so the button
 * tracks the input; the text itself is unused.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.widget.ClearEditText;

class PasswordInputCallback implements ClearEditText.TextChangeCallback {

    final PasswordLoginActivity activity;

    PasswordInputCallback(PasswordLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String text) {
        activity.updateLoginButton();
    }
}
