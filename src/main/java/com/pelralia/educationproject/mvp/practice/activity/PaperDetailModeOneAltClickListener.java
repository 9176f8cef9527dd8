/*
 * Click handler that switches PaperDetailActivity to answer mode 1.
 * PaperDetailModeOneClickListener makes the identical call.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

class PaperDetailModeOneAltClickListener implements View.OnClickListener {
    final PaperDetailActivity activity;

    PaperDetailModeOneAltClickListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchAnswerMode(1);
    }
}
