/*
 * RxJava consumer for PaperDetailEvent posts, bound to a PaperListFragment. It reads the event's
 * detail in accept.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;

class PaperDetailEventConsumer implements io.reactivex.functions.Consumer<PaperDetailEvent> {
    final PaperListFragment fragment;

    PaperDetailEventConsumer(PaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(PaperDetailEvent paperDetailEvent) throws Exception {
        paperDetailEvent.getDetail();
    }
}
