// Stand-in for the Polyv SDK (common UI: the floating container of the small video/PPT window).
// A FrameLayout that the user can drag inside its parent while moving is enabled; turning moving
// off puts it back at its origin. Only the members the project calls.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PolyvTouchContainerView extends FrameLayout {
    private int originLeft;
    private int originTop;
    private boolean canMove;
    private float lastX;
    private float lastY;

    public PolyvTouchContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginLeft(int originLeft) {
        this.originLeft = originLeft;
    }

    public void setOriginTop(int originTop) {
        this.originTop = originTop;
    }

    public void setContainerMove(boolean canMove) {
        this.canMove = canMove;
        if (!canMove && getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
            lp.leftMargin = originLeft;
            lp.topMargin = originTop;
            setLayoutParams(lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canMove || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canMove || !(getLayoutParams() instanceof MarginLayoutParams)) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
                View parent = (View) getParent();
                int maxLeft = parent == null ? Integer.MAX_VALUE : Math.max(0, parent.getWidth() - getWidth());
                int maxTop = parent == null ? Integer.MAX_VALUE : Math.max(0, parent.getHeight() - getHeight());
                lp.leftMargin = Math.min(maxLeft, Math.max(0, lp.leftMargin + (int) (event.getRawX() - lastX)));
                lp.topMargin = Math.min(maxTop, Math.max(0, lp.topMargin + (int) (event.getRawY() - lastY)));
                lastX = event.getRawX();
                lastY = event.getRawY();
                setLayoutParams(lp);
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }
}
