/*
 * Handles EventMessage posts for the error-question list. It acts only while the fragment is
 * visible and the code is CODE_FIRST. If the adapter is empty it shows a toast saying there is
 * nothing to clear; otherwise it opens the fragment's delete dialog.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import com.pelralia.educationproject.mvp.practice.event.EventMessage;

/**
 * 事件监听
 */
class PracticeEventConsumer implements io.reactivex.functions.Consumer<EventMessage> {
    final ErrorQuestionListFragment fragment;

    PracticeEventConsumer(ErrorQuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(EventMessage eventMessage) throws Exception {
        if (fragment.isVisibleToUser && eventMessage.getCode() == EventMessage.CODE_FIRST) {
            //清除记录
            if (fragment.adapter.getData().size() == 0) {
                fragment.showToast("亲,还没有可以清除的!");
                return;
            }
            fragment.showDeleteDialog();
        }
    }
}
