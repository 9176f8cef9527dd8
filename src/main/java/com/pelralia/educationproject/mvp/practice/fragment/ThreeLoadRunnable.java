/*
 * Delayed retry that moves the consumer's AnswerTypeThreeFragment to its next page.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

class ThreeLoadRunnable implements Runnable {
  final PaperDetailThreeConsumer consumer;

  ThreeLoadRunnable(PaperDetailThreeConsumer consumer) {
    this.consumer = consumer;
  }

  @Override
  public void run() {
    consumer.fragment.nextPage();
  }
}
