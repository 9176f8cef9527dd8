/*
 * Makes BindPhoneActivity refresh its button state whenever the watched ClearEditText reports a
 * change; the changed text itself is never read.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.widget.ClearEditText;

class BindPhoneInputWatcher implements ClearEditText.TextChangeCallback {

    final BindPhoneActivity activity;

    BindPhoneInputWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String text) {
        activity.updateButtonState();
    }
}
