/*
 * Finishes LoginActivity each time the attached view is clicked; this listener takes no other
 * step.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
