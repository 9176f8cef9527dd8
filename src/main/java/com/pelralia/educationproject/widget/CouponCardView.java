package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.xinminshi.education.R;

/**
 * Container drawn as a coupon: a white card with rounded corners and a half-round notch in the
 * middle of its left and right edges. While its description is shown below it (setShowMore(true))
 * the bottom corners are square, so the card joins the description.
 */
public class CouponCardView extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;
    private final float notchRadius;
    private boolean showMore;

    public CouponCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        notchRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        paint.setColor(getResources().getColor(R.color.white));
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float bottom = showMore ? 0 : radius;
        path.reset();
        rect.set(0, 0, w, h);
        path.addRoundRect(rect, new float[]{radius, radius, radius, radius, bottom, bottom, bottom, bottom}, Path.Direction.CW);
        // The notches are cut out of the card.
        Path notches = new Path();
        notches.addCircle(0, h / 2f, notchRadius, Path.Direction.CW);
        notches.addCircle(w, h / 2f, notchRadius, Path.Direction.CW);
        path.op(notches, Path.Op.DIFFERENCE);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
