package com.pelralia.educationproject.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * For a CustomPopWindow without its default background: a touch outside the popup's width and
 * height closes it and is consumed; touches inside pass on.
 */
class PopupTouchInterceptor implements View.OnTouchListener {
    final CustomPopWindow popWindow;

    PopupTouchInterceptor(CustomPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || x >= popWindow.width || y < 0 || y >= popWindow.height)) {
            popWindow.popupWindow.dismiss();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popWindow.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
