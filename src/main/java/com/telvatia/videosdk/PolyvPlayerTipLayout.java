package com.telvatia.videosdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvatia.videosdk.util.PolyvScreenUtils;

/**
 * Base of the gesture tips shown over the player (brightness, volume, seek position): a label on
 * a rounded dark background, shown while the finger moves and hidden shortly after it lifts. Only
 * the label shows and hides, so the view's own visibility stays with its owner.
 */
class PolyvPlayerTipLayout extends FrameLayout {
    /** How long a tip stays after the gesture ends. */
    private static final long HIDE_DELAY = 500;

    private final TextView tipText;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            tipText.setVisibility(GONE);
        }
    };

    PolyvPlayerTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipText.setGravity(Gravity.CENTER);
        int padding = PolyvScreenUtils.dip2px(context, 12);
        tipText.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(PolyvScreenUtils.dip2px(context, 6));
        tipText.setBackground(bg);
        tipText.setVisibility(GONE);
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows text; with isEnd the tip goes away after a moment. */
    void showTip(String text, boolean isEnd) {
        removeCallbacks(hideRunnable);
        tipText.setText(text);
        tipText.setVisibility(VISIBLE);
        if (isEnd) {
            postDelayed(hideRunnable, HIDE_DELAY);
        }
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        tipText.setVisibility(GONE);
    }

    static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
