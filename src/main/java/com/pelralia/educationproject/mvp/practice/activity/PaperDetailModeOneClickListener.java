/*
 * Click handler that switches PaperDetailActivity to answer mode 1 by calling switchAnswerMode(1)
 * on every click.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

class PaperDetailModeOneClickListener implements View.OnClickListener {
    final PaperDetailActivity activity;

    PaperDetailModeOneClickListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchAnswerMode(1);
    }
}
