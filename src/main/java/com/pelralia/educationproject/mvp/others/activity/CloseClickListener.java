/*
 * Closes the host password login activity when the attached view is clicked.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PasswordLoginActivity activity;

    CloseClickListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
