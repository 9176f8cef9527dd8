/*
 * Calls BindPhoneActivity.updateButtonState on every ClearEditText text change and ignores the new
 * text, so the button state follows the current input.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.widget.ClearEditText;

class BindPhoneInputListener implements ClearEditText.TextChangeCallback {

    final BindPhoneActivity activity;

    BindPhoneInputListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String text) {
        activity.updateButtonState();
    }
}
