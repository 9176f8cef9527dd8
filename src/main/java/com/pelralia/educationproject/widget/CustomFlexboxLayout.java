package com.pelralia.educationproject.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.bean.HotKeyWordBean;
import com.pelralia.educationproject.bean.LectureCategoryBean;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.wheel.WheelTextItem;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out left to right, wrapping to a new row when a row is full. Each tag shows one item
 * of the data list: a String as it is, a hot keyword with its icon, a category by its name, a
 * WheelTextItem by its wheel text.
 * <p>
 * Tags are single-select: a tap selects that tag (a tap on the selected tag clears it) and then
 * reports its item to the OnItemSelectListener.
 */
public class CustomFlexboxLayout extends ViewGroup {

    private final List<Object> items = new ArrayList<>();
    private int selectPosition = -1;
    private OnItemSelectListener itemSelectListener;
    /**
     * Gap between tags, both within a row and between rows.
     */
    private final int spacing;

    public CustomFlexboxLayout(Context context) {
        this(context, null);
    }

    public CustomFlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(10);
    }

    public void setItemClickListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    /**
     * Replaces all tags with one per item; null shows none. The selection is cleared.
     */
    public void setData(List<?> data) {
        removeAllViews();
        items.clear();
        selectPosition = -1;
        addItems(data);
    }

    /**
     * Same as setData.
     */
    public void setItems(List<?> data) {
        setData(data);
    }

    /**
     * Appends one tag per item after the current ones; null adds nothing.
     */
    public void addItems(List<?> data) {
        if (data == null) {
            return;
        }
        for (Object item : data) {
            int position = items.size();
            items.add(item);
            TextView tag = createTag(item);
            if (isSelectable()) {
                tag.setOnClickListener(new TagClickListener(position));
            }
            addView(tag);
        }
    }

    /**
     * Shows a teacher's projects by name.
     */
    public void setProjectInfos(List<TeacherBean.ProjectInfosBean> projectInfos) {
        setData(projectInfos);
    }

    /**
     * Index of the selected tag, or -1 when none is selected.
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Selects the tag at position without reporting it; an index out of range clears the selection.
     */
    void setSelectPosition(int position) {
        clearSelect();
        if (position >= 0 && position < getChildCount()) {
            selectPosition = position;
            getChildAt(position).setSelected(true);
        }
    }

    public void clearSelect() {
        selectPosition = -1;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    /**
     * The selected items: empty when none is selected, else the one selected item.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectDataList() {
        List<T> list = new ArrayList<>();
        if (selectPosition >= 0 && selectPosition < items.size()) {
            list.add((T) items.get(selectPosition));
        }
        return list;
    }

    /**
     * Whether tags react to taps; display-only subclasses answer false so taps reach the parent.
     */
    boolean isSelectable() {
        return true;
    }

    /**
     * The text a tag shows for item.
     */
    static String getItemText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof String) {
            return (String) item;
        } else if (item instanceof WheelTextItem) {
            return String.valueOf(((WheelTextItem) item).getWheelText());
        } else if (item instanceof HotKeyWordBean) {
            return String.valueOf(((HotKeyWordBean) item).getKeywords());
        } else if (item instanceof CourseCategoryBean.SecondLevelBean.ThirdLeveBean) {
            return String.valueOf(((CourseCategoryBean.SecondLevelBean.ThirdLeveBean) item).getProjectLevelName());
        } else if (item instanceof LectureCategoryBean) {
            return String.valueOf(((LectureCategoryBean) item).getItemName());
        } else if (item instanceof CourseCategoryRightBean.TypeBean) {
            return String.valueOf(((CourseCategoryRightBean.TypeBean) item).getItemName());
        } else if (item instanceof CourseCategoryRightBean.ProductNaturesBean) {
            return String.valueOf(((CourseCategoryRightBean.ProductNaturesBean) item).getItemName());
        }
        return String.valueOf(item);
    }

    /**
     * A rounded grey tag whose text and outline turn to the theme colour while selected. Hot
     * keywords carry their icon on the left.
     */
    TextView createTag(Object item) {
        TextView tag = new TextView(getContext());
        tag.setText(getItemText(item));
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tag.setGravity(Gravity.CENTER);
        tag.setSingleLine(true);
        tag.setPadding(dp(12), dp(5), dp(12), dp(5));

        int themeColor = getResources().getColor(R.color.themeColor);
        int normalText = getResources().getColor(R.color.black_79);
        tag.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{themeColor, normalText}));

        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(dp(14));
        selected.setColor(getResources().getColor(R.color.white));
        selected.setStroke(dp(1), themeColor);
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(dp(14));
        normal.setColor(getResources().getColor(R.color.default_background_color));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, selected);
        background.addState(new int[]{}, normal);
        tag.setBackground(background);

        if (item instanceof HotKeyWordBean && ((HotKeyWordBean) item).getImgId() != 0) {
            tag.setCompoundDrawablesWithIntrinsicBounds(((HotKeyWordBean) item).getImgId(), 0, 0, 0);
            tag.setCompoundDrawablePadding(dp(4));
        }
        return tag;
    }

    int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth == Integer.MAX_VALUE ? 0 : maxWidth),
                maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (rowWidth > 0 && rowWidth + spacing + w > maxWidth) {
                // Wrap: close the current row.
                usedWidth = Math.max(usedWidth, rowWidth);
                totalHeight += rowHeight + spacing;
                rowWidth = w;
                rowHeight = h;
            } else {
                rowWidth += (rowWidth > 0 ? spacing : 0) + w;
                rowHeight = Math.max(rowHeight, h);
            }
        }
        usedWidth = Math.max(usedWidth, rowWidth);
        totalHeight += rowHeight;

        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * Receives the item of the tapped tag.
     */
    public interface OnItemSelectListener {
        void onItemSelect(Object value);
    }

    private class TagClickListener implements OnClickListener {
        private final int position;

        TagClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            boolean select = selectPosition != position;
            clearSelect();
            if (select) {
                selectPosition = position;
                v.setSelected(true);
            }
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelect(items.get(position));
            }
        }
    }
}
