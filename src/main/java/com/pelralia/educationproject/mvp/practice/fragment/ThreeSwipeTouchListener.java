/*
 * Detects a leftward swipe on an AnswerTypeThreeFragment view. On release or cancel, it marks the
 * section title as shown and updates the guide. The start x goes in touchY and the swipe flag in
 * active, both of them fragment fields.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.MotionEvent;
import android.view.View;

class ThreeSwipeTouchListener implements View.OnTouchListener {
  final AnswerTypeThreeFragment fragment;

  ThreeSwipeTouchListener(AnswerTypeThreeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        fragment.active = false;
        fragment.touchY = event.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        float move = event.getX() - fragment.touchY;
        // Example: a move from x=300 to x=270 gives -30, which is over the 25 px threshold, so
        // active is set.
        if (move < 0 && Math.abs(event.getX() - fragment.touchY) > 25) {
          fragment.active = true;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        if (fragment.active && fragment.questionBean != null) {
          fragment.questionBean.setShowSectionTitle(true);
          fragment.updateGuideVisibility();
        }
        break;
    }
    return true;
  }
}
