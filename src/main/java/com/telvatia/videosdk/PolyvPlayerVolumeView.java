package com.telvatia.videosdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Volume tip shown while the user swipes on the right half of the player.
 */
public class PolyvPlayerVolumeView extends PolyvPlayerTipLayout {

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param volume 0-100
     * @param isEnd  the finger has lifted
     */
    public void setViewVolumeValue(int volume, boolean isEnd) {
        showTip("音量 " + volume + "%", isEnd);
    }
}
