/*
 * Forwards each text change from a ClearEditText to BindPhoneActivity, which recomputes its button
 * state; the text passed in is not used.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.widget.ClearEditText;

class BindPhoneInputCallback implements ClearEditText.TextChangeCallback {

    final BindPhoneActivity activity;

    BindPhoneInputCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String text) {
        activity.updateButtonState();
    }
}
