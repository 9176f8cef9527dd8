/*
 * Lets a vertical drag resize AnswerTypeTwoFragment's top view, stopping at 0.3 times
 * slideDistance when shrinking and at twice slideDistance when growing. Every touch event is
 * consumed.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelralia.educationproject.utils.StringUtils;

class TwoHeightTouchListener implements View.OnTouchListener {
  final AnswerTypeTwoFragment fragment;

  TwoHeightTouchListener(AnswerTypeTwoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        fragment.lastIndex = (int) event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        // The offset is measured from the touch-down y and added to the view's current height on
        // each move.
        int index = (int) event.getY() - fragment.lastIndex;
        int height = fragment.topView.getHeight();
        height += index;
        // Example: with slideDistance 200, downward steps stop once the new height would reach
        // 400, and upward steps once it would drop to 60.
        if (index > 0) {//向下拖动时高度不超过两倍，向上拖动时不低于0.3倍
          int questionHeight = fragment.questionTitle.getHeight();
          int dp = StringUtils.dp2px(fragment.mContext, 20);
          questionHeight += dp;
          int difference = height - questionHeight;
          if (height >= 2 * fragment.slideDistance)
            return true;
        } else {
          if (height <= 0.3 * fragment.slideDistance)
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
