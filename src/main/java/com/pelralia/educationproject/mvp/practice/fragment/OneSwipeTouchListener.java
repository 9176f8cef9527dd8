/*
 * Detects a leftward swipe on a view of AnswerTypeOneFragment. On release or cancel, it marks the
 * question's section title as shown and refreshes it. The start x is kept in the fragment's
 * textScale field and the swipe flag in hasSeenGuide.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.MotionEvent;
import android.view.View;

class OneSwipeTouchListener implements View.OnTouchListener {
  final AnswerTypeOneFragment fragment;

  OneSwipeTouchListener(AnswerTypeOneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        fragment.hasSeenGuide = false;
        fragment.textScale = event.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        float move = event.getX() - fragment.textScale;
        // Example: touch-down at x=300 and a move to x=260 give -40, which passes the 25 px
        // threshold and sets the flag. Rightward moves never set it.
        if (move < 0 && Math.abs(event.getX() - fragment.textScale) > 25) {
          fragment.hasSeenGuide = true;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        if (fragment.hasSeenGuide && fragment.question != null) {
          fragment.question.setShowSectionTitle(true);
          fragment.refreshSectionTitle();
        }
        break;
    }
    return true;
  }
}
