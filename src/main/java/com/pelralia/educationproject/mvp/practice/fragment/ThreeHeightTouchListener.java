/*
 * Lets a vertical drag resize AnswerTypeThreeFragment's top view, keeping its height between half
 * of slideDistance and twice slideDistance. Every touch event is consumed.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class ThreeHeightTouchListener implements View.OnTouchListener {
  final AnswerTypeThreeFragment fragment;

  ThreeHeightTouchListener(AnswerTypeThreeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The start y is stored only on touch-down, so each move measures from there rather than
        // from the previous move.
        fragment.lastIndex = (int) event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        int index = (int) event.getY() - fragment.lastIndex;
        int height = fragment.topView.getHeight();
        height += index;
        // Example: with slideDistance 300, a downward step is dropped once the new height would
        // reach 600, and an upward step once it would fall to 150.
        if (index > 0) {//向下拖动时高度不超过两倍，向上拖动时不低于一半
          if (height >= 2 * fragment.slideDistance)
            return true;
        } else {
          if (height <= 0.5 * fragment.slideDistance)
            return true;
        }
        ViewGroup.LayoutParams layoutParams = fragment.topView.getLayoutParams();
        layoutParams.height = height;
        fragment.topView.setLayoutParams(layoutParams);
        break;
    }
    return true;
  }
}
