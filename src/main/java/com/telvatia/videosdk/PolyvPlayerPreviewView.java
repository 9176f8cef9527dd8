/*
 * Covers the player with a dimmed layer and a centred 56 dp play icon until the first tap. A tap
 * anywhere on the cover, not only on the icon, hides it and then calls the callback if one is set.
 * Nothing here shows the cover again, so reuse needs the caller to make it visible.
 */
package com.telvatia.videosdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvatia.videosdk.util.PolyvScreenUtils;

/**
 * First-start cover over the player: a dimmed layer with a play button. Tapping it hides the
 * cover and asks the callback to start playback.
 */
public class PolyvPlayerPreviewView extends FrameLayout {
    private Callback callback;

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#66000000"));
        ImageView startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        int size = PolyvScreenUtils.dip2px(context, 56);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before the callback runs, so the cover goes even when no callback is set.
                hide();
                if (callback != null) {
                    callback.onClickStart();
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void hide() {
        // GONE frees the space and stops the cover from taking touches.
        setVisibility(GONE);
    }

    public interface Callback {
        void onClickStart();
    }
}
