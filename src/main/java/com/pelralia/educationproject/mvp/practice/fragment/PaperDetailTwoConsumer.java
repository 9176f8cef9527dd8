/*
 * Handles PaperDetailEvent posts for AnswerTypeTwoFragment. Each event stores its data as
 * showType. Code 0 rebinds the question when the fragment is visible or its position differs from
 * the event's by at most one.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;

import io.reactivex.functions.Consumer;

class PaperDetailTwoConsumer implements Consumer<PaperDetailEvent> {
  final AnswerTypeTwoFragment fragment;

  PaperDetailTwoConsumer(AnswerTypeTwoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(PaperDetailEvent paperDetailEvent) throws Exception {
    fragment.showType = paperDetailEvent.getData();
    common.log.util.LogUtils.d("getPosition======"+fragment.showType);
    if (paperDetailEvent.getCode()==0){
      // Compares getPosition, while the One and Three consumers compare getSortPosition.
      if (fragment.isVisibleToUser||Math.abs(fragment.questionBean.getPosition()-paperDetailEvent.getPosition())<=1)
        fragment.bindData();
    }

  }
}
