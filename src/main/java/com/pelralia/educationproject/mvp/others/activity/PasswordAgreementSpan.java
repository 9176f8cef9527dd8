/*
 * Clickable text span for PasswordLoginActivity: a tap calls requestSystemInfo with "1", and the
 * text is shown in the theme color.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.xinminshi.education.R;

class PasswordAgreementSpan extends ClickableSpan {

    final PasswordLoginActivity activity;

    PasswordAgreementSpan(PasswordLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        activity.requestSystemInfo("1");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Super applies the standard link styling first, so only the color is changed here, to the
        // theme color.
        super.updateDrawState(ds);
        ds.setColor(activity.getResourcesColor(R.color.themeColor));
    }
}
