/*
 * Handles PaperDetailEvent posts for AnswerTypeFourFragment. Every event stores its data as
 * showType. Code 0 reloads the question when the fragment is visible or its position is within one
 * of the event's position.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;

import io.reactivex.functions.Consumer;

class PaperDetailFourConsumer implements Consumer<PaperDetailEvent> {
  final AnswerTypeFourFragment fragment;

  PaperDetailFourConsumer(AnswerTypeFourFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(PaperDetailEvent paperDetailEvent) throws Exception {
    fragment.showType = paperDetailEvent.getData();
    common.log.util.LogUtils.d("getPosition======"+fragment.showType);
    if (paperDetailEvent.getCode()==0){
      // Example: an event at position 5 reloads questions at positions 4, 5 and 6 even while they
      // are hidden.
      if (fragment.isVisibleToUser||Math.abs(fragment.question.getPosition()-paperDetailEvent.getPosition())<=1)
        fragment.loadData();
    }
  }
}
