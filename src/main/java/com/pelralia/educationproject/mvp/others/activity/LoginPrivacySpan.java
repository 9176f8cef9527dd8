/*
 * Clickable text span for LoginActivity: a tap calls requestSystemInfo with "2", and the text is
 * painted in the theme color.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.xinminshi.education.R;

class LoginPrivacySpan extends ClickableSpan {

    final LoginActivity activity;

    LoginPrivacySpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        activity.requestSystemInfo("2");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The default ClickableSpan styling is applied first, then only its color is overridden
        // with the theme color.
        super.updateDrawState(ds);
        ds.setColor(activity.getResourcesColor(R.color.themeColor));
    }
}
