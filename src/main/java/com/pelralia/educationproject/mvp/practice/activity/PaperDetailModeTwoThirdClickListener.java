/*
 * Click handler that puts PaperDetailActivity into answer mode 2, the same call the other two
 * mode-two listeners make.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

class PaperDetailModeTwoThirdClickListener implements View.OnClickListener {
    final PaperDetailActivity activity;

    PaperDetailModeTwoThirdClickListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchAnswerMode(2);
    }
}
