package com.pelralia.educationproject.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Scroll view whose first content view (the header, targetView) stretches when the page is pulled
 * down at the top and springs back on release (zoom), and scrolls at half speed while the page
 * scrolls (parallax). The content must be a ViewGroup whose first child is the header.
 */
public class MineScrollView extends ScrollView {

    /**
     * The header: first child of the scroll view's content.
     */
    View targetView;
    /**
     * The header's top inside the content, recorded by ScrollTopListener on the first layout.
     */
    int targetTop;

    private boolean isParallax;
    private boolean isZoomEnable;
    /**
     * Pull distance per pixel of stretch: 1.5 means a 150 px pull stretches the header by 100 px.
     */
    private float sensitive = 1f;
    /**
     * Duration of the spring back, in ms.
     */
    private int zoomTime = 300;

    private int originalHeight = -1;
    private float startY;
    private boolean zooming;
    private ValueAnimator restoreAnimator;

    public MineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsParallax(boolean isParallax) {
        this.isParallax = isParallax;
    }

    public void setIsZoomEnable(boolean isZoomEnable) {
        this.isZoomEnable = isZoomEnable;
    }

    public void setSensitive(float sensitive) {
        // Zero or less would divide by zero or invert the pull.
        this.sensitive = sensitive > 0 ? sensitive : 1f;
    }

    public void setZoomTime(int zoomTime) {
        this.zoomTime = zoomTime;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                targetView = content.getChildAt(0);
                getViewTreeObserver().addOnGlobalLayoutListener(new ScrollTopListener(this));
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // While the header is in view it moves down by half the scroll, so it scrolls at half speed.
        if (isParallax && targetView != null && t >= targetTop && t <= targetTop + targetView.getHeight()) {
            targetView.setTranslationY((t - targetTop) / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isZoomEnable || targetView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                zooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!zooming) {
                    // A pull only stretches once the page rests at its top.
                    if (getScrollY() == 0) {
                        zooming = true;
                        startY = ev.getY();
                        if (restoreAnimator != null) {
                            restoreAnimator.cancel();
                        }
                        if (originalHeight < 0) {
                            originalHeight = targetView.getHeight();
                        }
                    }
                } else {
                    float distance = (ev.getY() - startY) / sensitive;
                    if (distance > 0) {
                        setTargetHeight((int) (originalHeight + distance));
                        return true;
                    }
                    // Pushing back up ends the stretch and lets the page scroll again.
                    setTargetHeight(originalHeight);
                    zooming = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    restore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Springs the header back to its original height over zoomTime ms.
     */
    private void restore() {
        if (originalHeight < 0 || targetView.getLayoutParams() == null) {
            return;
        }
        int current = targetView.getLayoutParams().height;
        if (current <= originalHeight) {
            return;
        }
        restoreAnimator = ValueAnimator.ofInt(current, originalHeight);
        restoreAnimator.setDuration(zoomTime);
        restoreAnimator.addUpdateListener(animation -> setTargetHeight((Integer) animation.getAnimatedValue()));
        restoreAnimator.start();
    }

    private void setTargetHeight(int height) {
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            targetView.setLayoutParams(params);
        }
    }
}
