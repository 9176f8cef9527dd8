package com.telvatia.videosdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Seek tip shown while the user swipes sideways: target position over the video's length.
 */
public class PolyvPlayerProgressView extends PolyvPlayerTipLayout {
    /** Length of the current video in ms; 0 until it is prepared. */
    private int maxValue;

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
        hide();
    }

    /**
     * @param position     target position in ms (negative reads as 0)
     * @param duration     video length in ms; the prepared length is used when this is 0
     * @param isEnd        the finger has lifted and the seek is done
     * @param isRightSwipe forward (true) or back (false)
     */
    public void setViewProgressValue(int position, int duration, boolean isEnd, boolean isRightSwipe) {
        int total = duration > 0 ? duration : maxValue;
        showTip((isRightSwipe ? "快进 " : "快退 ") + formatTime(position) + " / " + formatTime(total), isEnd);
    }
}
