/*
 * Plays a live class in a cloud-class live video view; the overrides supply that view and the live
 * play mode to the common video item. The item adds a danmu input bar pinned to the top edge,
 * which is shown only in landscape. Each sendDanmu call builds a new TextView in overlayLayout and
 * puts it in one of four rows at random. It slides the view from past the right edge to past the
 * left edge over six seconds, then removes it. The input bar only reports what was typed to the
 * listener set through setOnSendDanmuListener; it never calls sendDanmu itself.
 */
package com.telvatia.polyvcloudlib.watch.player.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.telvatia.polyvcloudlib.watch.player.PolyvCommonVideoItem;
import com.telvatia.polyvcloudlib.watch.player.live.widget.DanmuSendLayout;

import java.util.Random;

/**
 * Live player item: the cloud-class live video with danmu flying across it, and the danmu input
 * bar in full screen.
 */
public class PolyvCloudClassVideoItem extends PolyvCommonVideoItem<PolyvCloudClassVideoView> {
    /** Time a danmu takes to cross the video. */
    private static final long DANMU_DURATION = 6000;
    /** Danmu rows, top to bottom over the upper part of the video. */
    private static final int DANMU_ROWS = 4;

    /**
     * Created once in the constructor and hidden until onScreenChanged reports landscape.
     */
    private final DanmuSendLayout danmuSendLayout;
    /**
     * Picks the row for each danmu; rows may repeat, so two messages can share a row.
     */
    private final Random random = new Random();

    public PolyvCloudClassVideoItem(Context context) {
        super(context);
        danmuSendLayout = new DanmuSendLayout(context);
        // Starts hidden because the bar is meant for full screen only.
        danmuSendLayout.setVisibility(GONE);
        // Added after super(context) has built the item, so the frame draws it over the views
        // added before it, anchored to the top.
        addView(danmuSendLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected PolyvCloudClassVideoView createVideoView(Context context) {
        return new PolyvCloudClassVideoView(context);
    }

    @Override
    protected int getPlayMode() {
        return PolyvCloudClassVideoView.PLAYMODE_LIVE;
    }

    public void setOnSendDanmuListener(DanmuSendLayout.OnDanmuSendListener listener) {
        // Only stores the listener on the bar; sent text is not shown on the video unless the
        // caller passes it back to sendDanmu.
        danmuSendLayout.setOnDanmuSendListener(listener);
    }

    /** Flies content across the video from right to left. */
    public void sendDanmu(CharSequence content) {
        // Null or empty text makes no view; text made only of spaces still flies.
        if (content == null || content.length() == 0) {
            return;
        }
        final TextView danmuView = new TextView(getContext());
        danmuView.setText(content);
        danmuView.setTextColor(Color.WHITE);
        danmuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        danmuView.setShadowLayer(2, 1, 1, Color.BLACK);
        // A single line keeps the measured width equal to the whole text.
        danmuView.setSingleLine(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Row offset of 8 dp plus 24 dp per row; with four rows the top margin is 8, 32, 56 or 80
        // dp.
        lp.topMargin = dp(8) + random.nextInt(DANMU_ROWS) * dp(24);
        overlayLayout.addView(danmuView, lp);

        // Before the item has been laid out its width is 0, so the screen width is used and the
        // text still starts off the right edge.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Measured by hand because the view was just added and has no layout yet; UNSPECIFIED lets
        // the text take its full width.
        danmuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Moves from x = width to x = -text width, so the text starts fully off the right and ends
        // fully off the left; e.g. on a 1080 px item a 300 px danmu travels 1380 px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(danmuView, "translationX", width, -danmuView.getMeasuredWidth());
        animator.setDuration(DANMU_DURATION);
        // Linear for a constant speed; longer text covers more distance in the same 6 s, so it
        // moves faster.
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each danmu removes its own view at the end, so finished views don't pile up in
                // the overlay.
                overlayLayout.removeView(danmuView);
            }
        });
        animator.start();
    }

    @Override
    public void onScreenChanged(boolean landscape) {
        super.onScreenChanged(landscape);
        // The input bar shows only in landscape and goes away in portrait.
        danmuSendLayout.setVisibility(landscape ? VISIBLE : GONE);
    }
}
