/*
 * Forwards every change of the password field to ResetPasswordActivity.updateButtons and ignores
 * the new text, so button state is recomputed from all fields.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.widget.ClearEditText;

class ResetPasswordInputCallback implements ClearEditText.TextChangeCallback {
    final ResetPasswordActivity activity;

    ResetPasswordInputCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String value) {
        activity.updateButtons();
    }
}
