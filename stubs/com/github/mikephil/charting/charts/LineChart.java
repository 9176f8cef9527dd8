// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// a line chart view that draws its LineData on the Canvas: axes with labels and grid lines, each
// data set as a polyline with its circles, value labels and filled area; animateX reveals the lines
// from left to right. Touch gestures, the description and the legend are not offered (the app turns
// the last two off).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the data, one x axis, two y axes and the style settings, and does all layout inside
 * onDraw. Each frame recomputes the axis ranges from the data, picks the label values, and sizes
 * the content rectangle around those labels. It then draws the grid background, grid lines, data
 * sets, axes and border in that order, so axis lines and labels sit over the data. The animateX
 * phase is read only while drawing the data sets.
 */
public class LineChart extends View {
    private static final String LOG_TAG = "MPAndroidChart";

    private LineData mData;
    private boolean mLogEnabled;
    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawGridBackground;
    private final Paint mGridBackgroundPaint = new Paint();
    private boolean mDrawBorders;
    private final Paint mBorderPaint = new Paint();
    private float mExtraBottomOffset;

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDragDecelerationEnabled = true;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();

    private float mPhaseX = 1f;
    private ValueAnimator mAnimator;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    // ---- settings ----

    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Text shown while the chart has no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    /** Extra space under the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    // Touch gestures (drag, scale, highlight) are not offered by this stand-in; the flags are kept.
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    /** Reveals the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    // ---- data ----

    public void setData(LineData data) {
        mData = data;
        if (data == null) {
            return;
        }
        data.notifyDataChanged();
        if (mLogEnabled) {
            Log.i(LOG_TAG, "Data is set: " + data.getDataSetCount() + " data sets, " + data.getEntryCount() + " entries");
        }
    }

    public LineData getData() {
        return mData;
    }

    /** Call after the data changed: recomputes the ranges and redraws. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            if (mLogEnabled) {
                Log.i(LOG_TAG, "Preparing... DATA NOT SET.");
            }
            return;
        }
        mData.notifyDataChanged();
        if (mLogEnabled) {
            Log.i(LOG_TAG, "Preparing: " + mData.getEntryCount() + " entries");
        }
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        boolean hasEntries = mData.getEntryCount() > 0;
        mXAxis.calculate(hasEntries ? mData.getXMin() : 0f, hasEntries ? mData.getXMax() : 0f);
        mAxisLeft.calculate(hasEntries ? mData.getYMin() : 0f, hasEntries ? mData.getYMax() : 0f);
        mAxisRight.calculate(hasEntries ? mData.getYMin() : 0f, hasEntries ? mData.getYMax() : 0f);

        float[] xLabels = labelValues(mXAxis);
        float[] leftLabels = labelValues(mAxisLeft);
        float[] rightLabels = labelValues(mAxisRight);
        computeContentRect(xLabels, leftLabels, rightLabels);

        if (mDrawGridBackground) {
            canvas.drawRect(mContent, mGridBackgroundPaint);
        }
        drawGrid(canvas, xLabels, leftLabels);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        drawAxes(canvas, xLabels, leftLabels, rightLabels);
        if (mDrawBorders) {
            canvas.drawRect(mContent, mBorderPaint);
        }
    }

    private float minOffset() {
        return Utils.convertDpToPixel(15f);
    }

    private float labelOffset() {
        return Utils.convertDpToPixel(5f);
    }

    private boolean drawsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void computeContentRect(float[] xLabels, float[] leftLabels, float[] rightLabels) {
        float left = minOffset();
        float right = minOffset();
        float top = minOffset();
        float bottom = minOffset() + mExtraBottomOffset;
        if (drawsLabels(mAxisLeft)) {
            left += widestLabel(mAxisLeft, leftLabels) + labelOffset();
        }
        if (drawsLabels(mAxisRight)) {
            right += widestLabel(mAxisRight, rightLabels) + labelOffset();
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(mXAxis.getTextSize());
            float h = textHeight(mTextPaint) + labelOffset();
            // Any x-axis position other than BOTTOM is laid out as if it were TOP. MPAndroidChart
            // also supports BOTH_SIDED and the two INSIDE positions.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += h;
            } else {
                top += h;
            }
        }
        mContent.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
    }

    private float widestLabel(AxisBase axis, float[] values) {
        mTextPaint.setTextSize(axis.getTextSize());
        DecimalFormat format = labelFormat(axis, values);
        float max = 0f;
        for (float v : values) {
            max = Math.max(max, mTextPaint.measureText(format.format(v)));
        }
        return max;
    }

    private static float textHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Label values of an axis: round steps near range / label count, inside the axis range. */
    private static float[] labelValues(AxisBase axis) {
        float min = axis.mAxisMinimum;
        float max = axis.mAxisMaximum;
        double range = Math.abs(max - min);
        int count = axis.getLabelCount();
        if (range <= 0 || Double.isInfinite(range) || count <= 0) {
            return new float[0];
        }
        double interval = roundToNextSignificant(range / count);
        double magnitude = Math.pow(10, (int) Math.log10(interval));
        int sigDigit = (int) (interval / magnitude);
        if (sigDigit > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.nextUp(Math.floor(max / interval) * interval);
        List<Float> values = new ArrayList<>();
        for (double f = first; f <= last && values.size() < 100; f += interval) {
            values.add(f == 0.0 ? 0f : (float) f);
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    private static double roundToNextSignificant(double number) {
        if (number == 0 || Double.isInfinite(number) || Double.isNaN(number)) {
            return 0;
        }
        double d = Math.ceil(Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        double magnitude = Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    private static DecimalFormat labelFormat(AxisBase axis, float[] values) {
        int digits = 0;
        if (values.length > 1) {
            double step = Math.abs(values[1] - values[0]);
            if (step > 0 && step < 1) {
                digits = (int) Math.ceil(-Math.log10(step));
            }
        }
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString());
    }

    private float toPixelX(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mContent.left + (x - mXAxis.mAxisMinimum) / range * mContent.width();
    }

    private float toPixelY(YAxis axis, float y) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return mContent.bottom - (y - axis.mAxisMinimum) / range * mContent.height();
    }

    /**
     * Only the x-axis and left-axis grid lines are drawn here. MPAndroidChart also draws the right
     * axis's grid lines when that axis has them enabled.
     */
    private void drawGrid(Canvas canvas, float[] xLabels, float[] leftLabels) {
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(mXAxis.getGridLineWidth());
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : xLabels) {
                float px = toPixelX(v);
                Path path = new Path();
                path.moveTo(px, mContent.bottom);
                path.lineTo(px, mContent.top);
                canvas.drawPath(path, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            mPaint.setStrokeWidth(mAxisLeft.getGridLineWidth());
            mPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (float v : leftLabels) {
                float py = toPixelY(mAxisLeft, v);
                Path path = new Path();
                path.moveTo(mContent.left, py);
                path.lineTo(mContent.right, py);
                canvas.drawPath(path, mPaint);
            }
        }
        mPaint.setPathEffect(null);
    }

    private void drawAxes(Canvas canvas, float[] xLabels, float[] leftLabels, float[] rightLabels) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(mXAxis.getAxisLineColor());
                mPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
                float y = bottom ? mContent.bottom : mContent.top;
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mTextPaint.setTextSize(mXAxis.getTextSize());
                mTextPaint.setColor(mXAxis.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                DecimalFormat format = labelFormat(mXAxis, xLabels);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                for (int i = 0; i < xLabels.length; i++) {
                    String label = format.format(xLabels[i]);
                    float px = toPixelX(xLabels[i]);
                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                        float half = mTextPaint.measureText(label) / 2f;
                        if (i == xLabels.length - 1 && xLabels.length > 1 && px + half > mContent.right) {
                            px = mContent.right - half;
                        } else if (i == 0 && px - half < mContent.left) {
                            px = mContent.left + half;
                        }
                    }
                    float y = bottom ? mContent.bottom + labelOffset() - fm.ascent : mContent.top - labelOffset() - fm.descent;
                    canvas.drawText(label, px, y, mTextPaint);
                }
            }
        }
        // Y labels are always placed outside the content rectangle. The inside-chart label
        // position that MPAndroidChart's YAxis offers is not read here.
        drawYAxis(canvas, mAxisLeft, leftLabels, mContent.left, Paint.Align.RIGHT, mContent.left - labelOffset());
        drawYAxis(canvas, mAxisRight, rightLabels, mContent.right, Paint.Align.LEFT, mContent.right + labelOffset());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] labels, float lineX, Paint.Align align, float textX) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(axis.getAxisLineWidth());
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(axis.getTextSize());
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextAlign(align);
            DecimalFormat format = labelFormat(axis, labels);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            for (float v : labels) {
                float py = toPixelY(axis, v) - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(format.format(v), textX, py, mTextPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        int shown = Math.max(1, Math.min(count, (int) Math.ceil(count * mPhaseX)));
        float[] xs = new float[shown];
        float[] ys = new float[shown];
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = toPixelX(e.getX());
            // Every set is scaled against the left axis. MPAndroidChart uses each set's axis
            // dependency, so a set bound to the right axis would be plotted with the left axis's
            // range here.
            ys[i] = toPixelY(mAxisLeft, e.getY());
        }
        canvas.save();
        canvas.clipRect(mContent.left - set.getCircleRadius(), mContent.top - set.getCircleRadius(),
                mContent.right + set.getCircleRadius(), mContent.bottom + set.getCircleRadius());

        if (set.isDrawFilledEnabled() && shown > 1) {
            float fillY = toPixelY(mAxisLeft, Math.max(mAxisLeft.mAxisMinimum, Math.min(0f, mAxisLeft.mAxisMaximum)));
            Path fill = new Path();
            fill.moveTo(xs[0], fillY);
            for (int i = 0; i < shown; i++) {
                fill.lineTo(xs[i], ys[i]);
            }
            fill.lineTo(xs[shown - 1], fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xffffff));
                canvas.drawPath(fill, mPaint);
            }
        }

        // Points are joined only by straight segments. MPAndroidChart can also draw cubic or
        // stepped lines, depending on the data set's mode.
        if (shown > 1) {
            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            for (int i = 1; i < shown; i++) {
                line.lineTo(xs[i], ys[i]);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(line, mPaint);
        }

        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            boolean hole = set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius() && set.getCircleHoleRadius() > 0f;
            for (int i = 0; i < shown; i++) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], set.getCircleRadius(), mPaint);
                if (hole) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(xs[i], ys[i], set.getCircleHoleRadius(), mPaint);
                }
            }
        }
        canvas.restore();

        // Values are drawn whenever they are enabled. MPAndroidChart hides them once the number of
        // visible entries exceeds the chart's max visible count.
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setTextSize(set.getValueTextSize());
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            ValueFormatter formatter = set.getValueFormatter();
            float offset = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
            for (int i = 0; i < shown; i++) {
                float value = set.getEntryForIndex(i).getY();
                String text = formatter != null ? formatter.getFormattedValue(value) : new DecimalFormat("###,###,###,##0.0").format(value);
                canvas.drawText(text, xs[i], ys[i] - offset, mTextPaint);
            }
        }
    }
}
