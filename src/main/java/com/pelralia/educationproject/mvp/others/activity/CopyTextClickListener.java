/*
 * Holds a string given at construction and, on click, passes it to UserUtils.openUrl with the host
 * activity's context; nothing is put on a clipboard.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;

import com.pelralia.educationproject.utils.UserUtils;

class CopyTextClickListener implements View.OnClickListener {
    final PasswordLoginActivity activity;
    final String text;

    CopyTextClickListener(PasswordLoginActivity activity, String str) {
        this.activity = activity;
        text = str;
    }

    @Override
    public void onClick(View view) {
        UserUtils.openUrl(activity.mContext, text);
    }
}
