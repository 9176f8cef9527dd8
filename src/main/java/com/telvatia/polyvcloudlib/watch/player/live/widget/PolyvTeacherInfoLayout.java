package com.telvatia.polyvcloudlib.watch.player.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bar over the live video with the teacher's details.
 */
public class PolyvTeacherInfoLayout extends LinearLayout {

    public PolyvTeacherInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The live screen is going away: drops the shown details. */
    public void destroy() {
        removeAllViews();
        setVisibility(GONE);
    }
}
