/*
 * Draws a list of items as a vertical wheel and turns touch into one scroll position,
 * scrollOffset, from which the middle row and the selected index are derived. Drags move the
 * offset directly. Flings and taps hand it to an OverScroller, and computeScroll replays the
 * scroller frame by frame through scrollTo. When motion stops between rows, settle snaps it onto
 * the nearest row. Listener calls follow that path: start when a drag or tap-scroll begins,
 * changed and selected while the offset moves, and end once the scroller has stopped on a row.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.pelralia.educationproject.wheel.WheelTextItem;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: the items scroll through a window of five rows and the row in the middle,
 * between the two lines, is the selected one. A drag or fling always comes to rest on a row.
 * Items show their getWheelText() when they are WheelTextItems, else String.valueOf(item).
 */
public class WheelView extends View {

    /**
     * Five rows fill the measured height, and half of it as an integer (2) sets how many rows are
     * drawn on each side of the middle.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    /**
     * Row height in px (40 dp); every offset that rests on a row is a multiple of it.
     */
    private final int itemHeight;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private int selectedTextColor;
    private int normalTextColor;
    private final float selectedTextSize;
    private final float normalTextSize;

    /**
     * Scroll position in px: row i is in the middle at i * itemHeight.
     */
    private int scrollOffset;
    /**
     * Index of the row nearest the middle, kept in step with scrollOffset by scrollTo, so it
     * changes during a scroll and not only at its end.
     */
    private int selectedPosition;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    /**
     * True only after the finger has moved more than touchSlop since the down; a shorter touch is
     * handled as a tap on release.
     */
    private boolean dragging;
    /**
     * Set when a drag or tap-scroll starts, and cleared in computeScroll at the moment onScrollEnd
     * is sent.
     */
    private boolean scrolling;
    private OnWheelChangedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Row height and both text sizes are fixed here; only the two text colours can be changed
        // later through the setters.
        itemHeight = dp(40);
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        normalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        selectedTextColor = getResources().getColor(R.color.selected_item_textcolor);
        normalTextColor = getResources().getColor(R.color.normal_item_textcolor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(getResources().getColor(R.color.line_color));
        linePaint.setStrokeWidth(dp(1));
    }

    /**
     * Replaces the items (null clears them) and selects the first one.
     */
    public void setData(List<?> list) {
        // Stops any running fling first, so that computeScroll does not move the new list back
        // toward the old offset.
        scroller.forceFinished(true);
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selectedPosition = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel to position at once; positions outside the items are clamped.
     */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        // Clamped into the list: with 10 items, 12 becomes 9 and -3 becomes 0. No listener is
        // called on this path.
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = selectedPosition * itemHeight;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /**
     * The selected item, or null when there are none.
     */
    public Object getSelectedItemData() {
        // The range check covers the empty list, where selectedPosition stays 0 but there is no
        // item 0.
        return selectedPosition >= 0 && selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    public void setSelectedItemTextColor(int color) {
        this.selectedTextColor = color;
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        this.normalTextColor = color;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly five rows plus padding; resolveSize lets an exact or at-most size from
        // the parent win.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Middle of the padded area; the two lines sit half a row above and below it, framing the
        // selected row.
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (data.isEmpty()) {
            return;
        }
        // Only rows near the middle are visited. With itemHeight 40 and scrollOffset 200 the
        // middle row is 5, so rows 2 to 8 are drawn, clamped to the list. That is one more row on
        // each side than the window shows, so rows sliding in are not cut off.
        int first = Math.max(0, scrollOffset / itemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(data.size() - 1, scrollOffset / itemHeight + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            // Row i sits i rows below the middle, minus the scroll; when scrollOffset is i *
            // itemHeight its centre equals centerY.
            float itemCenter = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(itemCenter - centerY);
            // Skips rows whose centre lies more than a full row beyond the top or bottom edge.
            if (distance > getHeight() / 2f + itemHeight) {
                continue;
            }
            boolean selected = i == selectedPosition;
            textPaint.setColor(selected ? selectedTextColor : normalTextColor);
            textPaint.setTextSize(selected ? selectedTextSize : normalTextSize);
            // Rows fade towards the edges of the window.
            float fade = 1f - Math.min(1f, distance / (itemHeight * (VISIBLE_ITEMS / 2f + 0.5f)));
            // Alpha falls linearly over three rows. With itemHeight 40, one row out gives fade
            // 0.67 and alpha 170, and two rows out give 0.33 and alpha 85. From 2.25 rows on, the
            // 0.25 floor holds alpha at 63.
            textPaint.setAlpha((int) (255 * Math.max(0.25f, fade)));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting the mean of ascent (negative) and descent puts the glyphs' vertical
            // centre on itemCenter.
            canvas.drawText(getItemText(data.get(i)), centerX, itemCenter - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, or while disabled, the wheel takes no gestures.
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, down included, feeds the tracker so that the up event can read the fling
        // speed; the tracker is recycled at up and at cancel.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // A drag begins only past the touch slop, and only then is onScrollStart sent.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    notifyScrollStart();
                }
                if (dragging) {
                    // The offset moves against the finger: moving up by 30 px adds 30 and brings
                    // later rows to the middle. scrollTo clamps the result.
                    scrollTo((int) (scrollOffset - (y - lastY)));
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity is in px per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocityY) > minFlingVelocity) {
                    // Velocity is negated because the offset grows when the finger moves up; the
                    // fling is bounded to 0..maxOffset.
                    scroller.fling(0, scrollOffset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                    // Land the fling on a row.
                    int finalY = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                    // With itemHeight 40, a predicted stop at 130 rounds to row 3, so the fling
                    // ends at 120; the clamp keeps the rounded value inside the list.
                    scroller.setFinalY(Math.max(0, Math.min(finalY, maxOffset())));
                    // Clearing dragging lets computeScroll send onScrollEnd once the fling stops.
                    dragging = false;
                    postInvalidateOnAnimation();
                } else if (dragging) {
                    // A slow release can leave the wheel between rows, so it slides to the nearest
                    // one.
                    settle();
                } else {
                    // A tap on a row above or below the middle brings that row to the middle.
                    int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
                    // Counts rows from the middle to the tap, rounded. With itemHeight 40, a tap
                    // 70 px below the middle gives round(1.75) = 2, so the wheel scrolls to the
                    // row two below. A tap on the middle row gives 0 and counts only as a click.
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    if (rows != 0) {
                        notifyScrollStart();
                        // Clamped to the list, so a tap below the last row scrolls to the last
                        // row.
                        int target = Math.max(0, Math.min(selectedPosition + rows, data.size() - 1)) * itemHeight;
                        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 250);
                        postInvalidateOnAnimation();
                    }
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle();
                }
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame applies its position through scrollTo, which updates
        // the selection and the listener, and then asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (scrolling && !dragging) {
            // A stop between rows is snapped again; a stop on a row ends the gesture here with
            // onScrollEnd.
            if (scrollOffset % itemHeight != 0) {
                settle();
            } else {
                scrolling = false;
                if (listener != null) {
                    listener.onScrollEnd(selectedPosition);
                }
            }
        }
    }

    /**
     * Scrolls to the nearest row.
     */
    private void settle() {
        dragging = false;
        // Scrolls to the row nearest the current offset, over 200 ms: with itemHeight 40, 130 goes
        // to 120 and 150 goes to 160.
        int target = Math.max(0, Math.min(Math.round(scrollOffset / (float) itemHeight), data.size() - 1)) * itemHeight;
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 200);
        postInvalidateOnAnimation();
    }

    private void scrollTo(int offset) {
        // Every offset change from touch or scroller passes through here; the clamp keeps the
        // wheel between the first and last rows.
        scrollOffset = Math.max(0, Math.min(offset, maxOffset()));
        int position = Math.max(0, Math.min(Math.round(scrollOffset / (float) itemHeight), data.size() - 1));
        if (listener != null) {
            // Sent on every call, even when the clamped offset did not change.
            listener.onScrollChanged(position, scrollOffset);
        }
        // onScrollSelected fires only when the nearest row changes, that is, when the offset
        // crosses the halfway point between two rows.
        if (position != selectedPosition) {
            selectedPosition = position;
            if (listener != null) {
                listener.onScrollSelected(position);
            }
        }
        invalidate();
    }

    private void notifyScrollStart() {
        scrolling = true;
        if (listener != null) {
            listener.onScrollStart(selectedPosition);
        }
    }

    private int maxOffset() {
        // Offset of the last row. It is 0 for an empty list, where (0 - 1) * itemHeight would be
        // negative.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private static String getItemText(Object item) {
        if (item instanceof WheelTextItem) {
            // String.valueOf turns a null text or a null item into the text "null".
            return String.valueOf(((WheelTextItem) item).getWheelText());
        }
        return String.valueOf(item);
    }

    private int dp(float value) {
        // Converts dp to px, dropping any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnWheelChangedListener {
        /**
         * A drag, fling or tap-scroll starts from position.
         */
        void onScrollStart(int position);

        /**
         * The wheel moved: position of the row in the middle, offset the scroll position in px.
         */
        void onScrollChanged(int position, int offset);

        /**
         * Another row came to the middle.
         */
        void onScrollSelected(int position);

        /**
         * The wheel came to rest on position.
         */
        void onScrollEnd(int position);
    }
}
