/*
 * Runnable that calls refreshForShowType on the AnswerTypeOneFragment it was built with, so the
 * refresh can be posted to run later.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

class OneRefreshRunnable implements Runnable {
  final AnswerTypeOneFragment fragment;

  OneRefreshRunnable(AnswerTypeOneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshForShowType();
  }
}
