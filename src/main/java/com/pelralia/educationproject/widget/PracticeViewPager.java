package com.pelralia.educationproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.mvp.practice.event.PracticeSelectEvent;
import com.pelralia.educationproject.utils.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * Question pager. While the page on screen shows its section guide (told through
 * PracticeSelectEvent), paging is locked: the pager leaves swipes to the guide, which reveals the
 * question on a left swipe.
 */
public class PracticeViewPager extends ViewPager {

    /**
     * True while the page on screen shows its section guide. Set by PracticeViewPagerConsumer.
     */
    boolean selectedPage;
    private int scrollState = SCROLL_STATE_IDLE;
    private Disposable disposable;

    public PracticeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });
    }

    /**
     * True while the section guide is on screen; swipes don't turn the page then.
     */
    public boolean isPagingLocked() {
        return selectedPage;
    }

    /**
     * True while a page turn is being dragged or settling.
     */
    public boolean isScrolling() {
        return scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (disposable == null || disposable.isDisposed()) {
            disposable = RxBus.getInstance().subscribe(PracticeSelectEvent.class, new PracticeViewPagerConsumer(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (selectedPage) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Multi-touch can hand ViewPager a pointer index it no longer tracks.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (selectedPage) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
