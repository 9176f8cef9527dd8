/*
 * Click handler that switches PaperDetailActivity to answer mode 2, making the same call as
 * PaperDetailModeTwoClickListener.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

class PaperDetailModeTwoAltClickListener implements View.OnClickListener {
    final PaperDetailActivity activity;

    PaperDetailModeTwoAltClickListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchAnswerMode(2);
    }
}
