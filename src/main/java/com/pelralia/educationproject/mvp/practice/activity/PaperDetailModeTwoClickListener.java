/*
 * Click handler that calls switchAnswerMode(2) on its PaperDetailActivity each time the view is
 * clicked.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

class PaperDetailModeTwoClickListener implements View.OnClickListener {
    final PaperDetailActivity activity;

    PaperDetailModeTwoClickListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchAnswerMode(2);
    }
}
