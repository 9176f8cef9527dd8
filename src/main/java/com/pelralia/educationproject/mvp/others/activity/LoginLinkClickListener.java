/*
 * On each click, opens the string captured at construction through UserUtils.openUrl, using
 * LoginActivity's mContext as the context.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;

import com.pelralia.educationproject.utils.UserUtils;

class LoginLinkClickListener implements View.OnClickListener {

    final LoginActivity activity;
    final String text;

    LoginLinkClickListener(LoginActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        UserUtils.openUrl(activity.mContext, text);
    }
}
