package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider drawn from a drawable after list items, only for the adapter positions inside the
 * divider range [start, end): setDividerRange(0, 4, 5) puts dividers after the first four of five
 * rows, none after the last. Until a range is set every row gets one.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Drawable divider;
    private final int orientation;
    /**
     * Inset of the divider from the list's sides (vertical lists) or ends (horizontal), in px.
     */
    private final int margin;
    private int start = 0;
    private int end = Integer.MAX_VALUE;

    /**
     * @param orientation VERTICAL (1) for dividers below rows, HORIZONTAL (0) for dividers after columns
     * @param drawableId  the divider drawable; its intrinsic height (width) is the divider size
     * @param margin      inset of the divider in px
     */
    public CustomDecoration(Context context, int orientation, int drawableId, int margin) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.margin = margin;
    }

    /**
     * Rows start (inclusive) to end (exclusive) get a divider; count is the number of rows.
     */
    public void setDividerRange(int start, int end, int count) {
        this.start = Math.max(0, start);
        this.end = Math.min(end, count);
    }

    private boolean hasDivider(int position) {
        return divider != null && position != RecyclerView.NO_POSITION && position >= start && position < end;
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        int size = orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft() + margin, top, parent.getWidth() - parent.getPaddingRight() - margin, top + size());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop() + margin, left + size(), parent.getHeight() - parent.getPaddingBottom() - margin);
            }
            divider.draw(c);
        }
    }
}
