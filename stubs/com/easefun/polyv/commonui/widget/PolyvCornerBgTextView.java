// Stand-in for the Polyv SDK (common UI: a status text on a rounded translucent background that
// can hide itself after a delay); only the members the project calls.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PolyvCornerBgTextView extends AppCompatTextView {
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public PolyvCornerBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        setBackground(bg);
        setTextColor(Color.WHITE);
    }

    public void show() {
        removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
    }

    public void hideDelayed(long delayMillis) {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, delayMillis);
    }
}
