/*
 * Watches for a leftward drag on the answer page; when the gesture ends after one, it sets the
 * current question to show its section title and has the fragment refresh guide visibility. The
 * gesture state lives in the fragment and is reset on each ACTION_DOWN.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 答题页触摸监听，向左滑动后显示章节标题
 */
class AnswerTypeTwoTouchListener implements View.OnTouchListener {
    final AnswerTypeTwoFragment fragment;

    AnswerTypeTwoTouchListener(AnswerTypeTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                fragment.active = false;
                // The field named downY stores the X coordinate, so the check compares horizontal
                // movement.
                fragment.downY = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getX();
                // Example: a down at x=300 and a move to x=270 gives -30, which is negative and
                // beyond 25, so active is set; a move to x=290 gives -10 and is ignored.
                if ((moveY - fragment.downY) < 0 && Math.abs(moveY - fragment.downY) > 25f) {
                    //向左滑动了一段距离
                    fragment.active = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (fragment.active && fragment.questionBean != null) {
                    fragment.questionBean.setShowSectionTitle(true);
                    fragment.updateGuideVisibility();
                }
                break;
        }
        return true;
    }
}
