package com.telvatia.polyvcloudlib.watch.linkMic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of the link-mic (co-host) participants' pictures beside the live video.
 */
public class LinkMicLayout extends LinearLayout {

    public LinkMicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
