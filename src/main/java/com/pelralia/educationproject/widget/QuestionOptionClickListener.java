/*
 * Opens the picture of the owning question view's current option in a full-size viewer when that
 * option has one; the owner's context must be an Activity.
 */
package com.pelralia.educationproject.widget;

import android.app.Activity;
import android.view.View;

import com.pelralia.educationproject.utils.UserUtils;

class QuestionOptionClickListener implements View.OnClickListener {
    final QuestionListView owner;

    QuestionOptionClickListener(QuestionListView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.optionBean != null && owner.optionBean.getOptPicture() != null) {
            UserUtils.showBigImage((Activity) owner.context, owner.optionBean.getOptPicture());
        }
    }
}
