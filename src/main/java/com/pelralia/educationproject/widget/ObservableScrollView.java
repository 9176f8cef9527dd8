package com.pelralia.educationproject.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that reports scrolling to a ScrollListener: the direction each time it changes
 * (View.FOCUS_UP or View.FOCUS_DOWN), and 17 once the view has come to rest 500 ms after the
 * finger left it (including any fling), polled by ScrollHandlerCallback.
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * Handler message: compare scrollY with lastScrollY to find out whether a fling is still going.
     */
    static final int SCROLL_CHECK = 1;
    /**
     * Handler message: the view is at rest.
     */
    static final int SCROLL_IDLE = 2;
    /**
     * The scrollY seen by the last check, kept per instance.
     */
    int lastScrollY;

    final Handler handler = new Handler(Looper.getMainLooper(), new ScrollHandlerCallback(this));
    ScrollListener scrollListener;
    /**
     * The last direction reported, 0 when none has been since the last rest.
     */
    private int lastDirection;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (t == oldt) {
            return;
        }
        int direction = t > oldt ? View.FOCUS_DOWN : View.FOCUS_UP;
        if (direction != lastDirection) {
            lastDirection = direction;
            // A new movement cancels a pending rest report.
            handler.removeMessages(SCROLL_IDLE);
            if (scrollListener != null) {
                scrollListener.onScrollDirectionChanged(direction);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeMessages(SCROLL_CHECK);
            handler.removeMessages(SCROLL_IDLE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Polls until the fling has stopped, then reports the rest after 500 ms.
            lastDirection = 0;
            lastScrollY = getScrollY();
            handler.sendMessageDelayed(handler.obtainMessage(SCROLL_CHECK), 1);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public interface ScrollListener {
        /**
         * @param scrollOritention View.FOCUS_UP or View.FOCUS_DOWN while scrolling, 17 when at rest
         */
        void onScrollDirectionChanged(int scrollOritention);
    }
}
