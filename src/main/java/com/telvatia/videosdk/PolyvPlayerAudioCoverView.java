/*
 * Draws a black cover with a centred 120 dp image. The image spins once every eight seconds,
 * without end, while playback runs. The animator is built on the first rotate and afterwards only
 * paused and resumed, so the disc keeps its angle between plays. startAnimation spins the disc
 * only when the cover is visible; hide and stopAnimation both pause it.
 */
package com.telvatia.videosdk;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvatia.videosdk.util.PolyvScreenUtils;

/**
 * Cover shown instead of the picture when only the sound plays: a disc that turns while playing.
 */
public class PolyvPlayerAudioCoverView extends FrameLayout {
    private final ImageView discView;
    private ObjectAnimator rotateAnimator;

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        discView = new ImageView(context);
        discView.setImageResource(android.R.drawable.ic_media_play);
        int size = PolyvScreenUtils.dip2px(context, 120);
        addView(discView, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void hide() {
        setVisibility(GONE);
        stopRotate();
    }

    /** Playback started: the disc turns while the cover is on screen. */
    public void startAnimation() {
        if (getVisibility() == VISIBLE) {
            rotate();
        }
    }

    /** Playback paused or ended. */
    public void stopAnimation() {
        stopRotate();
    }

    private void rotate() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(discView, "rotation", 0f, 360f);
            rotateAnimator.setDuration(8000);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
        }
        // A never-started animator starts from 0°, and a paused one resumes where it stopped. A
        // running one is left alone, so repeated calls don't restart it.
        if (!rotateAnimator.isStarted()) {
            rotateAnimator.start();
        } else if (rotateAnimator.isPaused()) {
            rotateAnimator.resume();
        }
    }

    private void stopRotate() {
        // pause() keeps the animator started, so the next rotate takes the resume branch rather
        // than restarting from 0°.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.pause();
        }
    }
}
