/*
 * Draws a grey round stamp: a thick outer ring, a thin inner ring and centred bold text, all
 * rotated -30 degrees about the view's centre. The view asks for 60dp square unless its parent
 * forces another size. setDrawText stores the text, with null becoming empty, and redraws. Each
 * draw resizes the text from the current radius, so the stamp scales with the view.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.xinminshi.education.R;

/**
 * Round stamp over a coupon ("已使用", "已过期", "已领取"): a double ring with the text across it,
 * tilted by -30 degrees, in grey.
 */
public class CouponIndicatorView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String drawText = "";

    public CouponIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = getResources().getColor(R.color.gray_99);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(color);
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setDrawText(String text) {
        this.drawText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        // resolveSize keeps an exact parent size, caps the 60dp at an AT_MOST limit, and uses 60dp
        // when unconstrained.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // Ring sizes scale with the radius. For a 180px view: radius 90 and outer 4.5, so the
        // outer ring is 6.75px wide at radius 85.5, and the inner ring is 2.25px wide at radius
        // 70.2.
        float outer = radius / 20f;
        // Saving here and restoring at the end keeps the rotation from affecting later drawing on
        // this canvas.
        canvas.save();
        canvas.rotate(-30, cx, cy);
        ringPaint.setStrokeWidth(outer * 1.5f);
        canvas.drawCircle(cx, cy, radius - outer, ringPaint);
        ringPaint.setStrokeWidth(outer / 2f);
        canvas.drawCircle(cx, cy, radius * 0.78f, ringPaint);
        // The text fills about 1.2 radii, whatever its length.
        textPaint.setTextSize(radius * 0.4f);
        float width = textPaint.measureText(drawText);
        // Text is only shrunk, never enlarged. With radius 90 the size starts at 36; a 135px wide
        // text becomes 36 * 108 / 135 = 28.8. The width > 0 check also guards the empty string.
        if (width > radius * 1.2f && width > 0) {
            textPaint.setTextSize(textPaint.getTextSize() * radius * 1.2f / width);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting half their sum puts the glyphs'
        // vertical middle on cy.
        canvas.drawText(drawText, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        canvas.restore();
    }
}
