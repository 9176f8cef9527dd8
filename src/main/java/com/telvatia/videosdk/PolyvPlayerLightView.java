package com.telvatia.videosdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Brightness tip shown while the user swipes on the left half of the player.
 */
public class PolyvPlayerLightView extends PolyvPlayerTipLayout {

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param brightness 0-100
     * @param isEnd      the finger has lifted
     */
    public void setViewLightValue(int brightness, boolean isEnd) {
        showTip("亮度 " + brightness + "%", isEnd);
    }
}
