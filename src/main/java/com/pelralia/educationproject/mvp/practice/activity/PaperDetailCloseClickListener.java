/*
 * Close button handler that finishes PaperDetailActivity directly, without showing the submit or
 * save-record dialogs.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

class PaperDetailCloseClickListener implements View.OnClickListener {
    final PaperDetailActivity activity;

    PaperDetailCloseClickListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
