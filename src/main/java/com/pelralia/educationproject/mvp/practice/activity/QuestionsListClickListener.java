/*
 * Handles a click by posting an EventMessage carrying CODE_FIRST on the shared RxBus, so
 * subscribers react; onClick does not read the stored activity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

import com.pelralia.educationproject.mvp.practice.event.EventMessage;
import com.pelralia.educationproject.utils.RxBus;

class QuestionsListClickListener implements View.OnClickListener {
    final QuestionsListActivity activity;

    QuestionsListClickListener(QuestionsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RxBus.getDefault().post(new EventMessage(EventMessage.CODE_FIRST));
    }
}
