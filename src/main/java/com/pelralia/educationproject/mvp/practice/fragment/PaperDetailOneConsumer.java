/*
 * Handles PaperDetailEvent posts for AnswerTypeOneFragment. Code 2 sets the analysis button's
 * enabled and selected state from the event, but only on the visible fragment. Code 0 stores
 * showType and reloads when the fragment is visible or within one sort position of the event.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;

import io.reactivex.functions.Consumer;

class PaperDetailOneConsumer implements Consumer<PaperDetailEvent> {
  final AnswerTypeOneFragment fragment;

  PaperDetailOneConsumer(AnswerTypeOneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(PaperDetailEvent paperDetailEvent) throws Exception {
    if (paperDetailEvent.getCode() == 2) {
      if (fragment.isVisibleToUser) {
        fragment.analysisButton.setEnabled(paperDetailEvent.isEnabled());
        fragment.analysisButton.setSelected(paperDetailEvent.isEnabled());
      }
    } else if (paperDetailEvent.getCode() == 0) {
      // showType is taken only from code 0 events here; other codes leave it unchanged.
      fragment.showType = paperDetailEvent.getData();
      if (fragment.isVisibleToUser||Math.abs(fragment.question.getSortPosition()-paperDetailEvent.getPosition())<=1)
        fragment.loadData();
    }
  }
}
