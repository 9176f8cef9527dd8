/*
 * Draws a ring as large as the smaller padded side and centred in the view: first a full track
 * circle, then an arc over it when the stored percentage is above zero. setPercentage clamps and
 * stores the value and requests a redraw, and onDraw reads that value each time it runs.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.xinminshi.education.R;

/**
 * Ring chart of a percentage: a grey track with an arc in the theme colour from the top,
 * clockwise. setPercentage takes 0 to 100; values outside are clamped.
 */
public class CirclePercentView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private float percentage;

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An 8 dp stroke is shared by both paints; the oval is inset by half a stroke on each side
        // so the stroke stays inside the square.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(getResources().getColor(R.color.line_color));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(getResources().getColor(R.color.themeColor));
    }

    /**
     * @param percentage 0 to 100, e.g. 60 fills three fifths of the ring
     */
    public void setPercentage(float percentage) {
        this.percentage = Math.max(0f, Math.min(100f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The padded width and height are compared, e.g. a 200×120 px view without padding gives
        // size 120.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square horizontally, then moves in half a stroke: with width 200, size 120
        // and an 8 px stroke, left = 40 + 4 = 44.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + strokeWidth / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + strokeWidth / 2f;
        // Right and bottom lose the other half-stroke, so the oval is size minus stroke across,
        // 112 px here, and its stroke spans 40 to 160.
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // At 0 only the track is drawn.
        if (percentage > 0) {
            // The arc starts at -90 degrees, the top, and sweeps 360 times the fraction, so 25
            // gives 90 degrees and ends at the right.
            canvas.drawArc(oval, -90, 360 * percentage / 100f, false, arcPaint);
        }
    }
}
