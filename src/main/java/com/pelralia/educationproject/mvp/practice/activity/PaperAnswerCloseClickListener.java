/*
 * Close button handler that finishes the owning PaperAnswerActivity at once, with no confirmation
 * step.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

class PaperAnswerCloseClickListener implements View.OnClickListener {
    final PaperAnswerActivity activity;

    PaperAnswerCloseClickListener(PaperAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
