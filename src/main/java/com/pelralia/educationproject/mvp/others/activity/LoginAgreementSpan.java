/*
 * Clickable text span for LoginActivity: a tap calls requestSystemInfo with "1", and the span's
 * text is drawn in the theme color.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.xinminshi.education.R;

class LoginAgreementSpan extends ClickableSpan {

    final LoginActivity activity;

    LoginAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        activity.requestSystemInfo("1");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Calling super first keeps the default link styling, such as the underline, before the
        // color is replaced with the theme color.
        super.updateDrawState(ds);
        ds.setColor(activity.getResourcesColor(R.color.themeColor));
    }
}
