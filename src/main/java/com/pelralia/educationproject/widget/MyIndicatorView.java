/*
 * Builds a horizontal bar of two equal-width tabs, each with a small arrow after its text. It
 * works in one of two modes. setup wires the tabs to two list popups. initData wires them to a
 * category popup and a filter dialog. Each mode replaces the tabs' click listeners, so the last
 * one called decides what a tap does. In course mode the chosen codes are kept in fields and
 * passed back to the popup each time it opens, so it reopens on the current choice. The popup and
 * dialog are created on the first tap and then reused.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.listener.RecordSelectListener;
import com.xinminshi.education.R;

import java.util.List;

/**
 * Filter bar with two drop-down tabs, left and right, each showing its current choice.
 * <p>
 * Record mode (setup): left picks the paper type, right the record status, each from a
 * RecordListPopup; a pick updates the tab and reports PaperType = index + 1 or StatusId = index
 * with the label to the RecordSelectListener.
 * <p>
 * Course mode (initData): left opens the three-level category popup, right the price / type filter
 * dialog; picks go to the CategorySelectListener.
 */
public class MyIndicatorView extends LinearLayout {

    /**
     * Each popup is given one of these types, and its picks report it back, so one shared listener
     * can tell the two popups apart. Any type other than TYPE_PAPER is handled as status.
     */
    static final int TYPE_PAPER = 1;
    static final int TYPE_STATUS = 2;

    private final TextView leftTab;
    private final TextView rightTab;

    // record mode
    private RecordSelectListener recordListener;
    private RecordListPopup paperTypePopup;
    private RecordListPopup statusPopup;

    // course mode
    private CategorySelectListener callBack;
    private List<CourseCategoryBean> categories;
    private String projectTypeCode;
    private String projectCode;
    private String projectLevelCode;
    private CourseCategoryRightBean rightData;
    private CoursePopupWindow coursePopup;
    private CourseFilterDialog filterDialog;

    public MyIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTab = createTab(context);
        rightTab = createTab(context);
        // Zero width with weight 1 splits the bar's width evenly between the two tabs.
        addView(leftTab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(rightTab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    // ---------------------------------------------------------------- record mode

    /**
     * Record mode: paper type on the left (first type preselected), status on the right ("all").
     */
    public void setup(Context context, RecordSelectListener listener) {
        this.recordListener = listener;
        // Both arrays need at least one entry, since entry 0 is each tab's initial text.
        final String[] paperTypes = context.getResources().getStringArray(R.array.widget_record_paper_types);
        final String[] statuses = context.getResources().getStringArray(R.array.widget_record_status);
        leftTab.setText(paperTypes[0]);
        rightTab.setText(statuses[0]);

        RecordSelectListener popupListener = new RecordSelectListener() {
            @Override
            public void onRecordSelect(int type, int position) {
                if (type == TYPE_PAPER) {
                    leftTab.setText(paperTypes[position]);
                    if (recordListener != null) {
                        // Paper types are reported 1-based and statuses 0-based. For example, the
                        // first paper type gives PaperType 1, while the first status gives
                        // StatusId 0.
                        recordListener.onPaperTypeSelected(position + 1, paperTypes[position]);
                    }
                } else {
                    rightTab.setText(statuses[position]);
                    if (recordListener != null) {
                        recordListener.onStatusSelected(position, statuses[position]);
                    }
                }
            }
        };
        // The popups are built from the same array resources as above, so a popup position indexes
        // straight into paperTypes or statuses.
        paperTypePopup = new RecordListPopup(context, R.array.widget_record_paper_types, TYPE_PAPER);
        paperTypePopup.setListener(popupListener);
        statusPopup = new RecordListPopup(context, R.array.widget_record_status, TYPE_STATUS);
        statusPopup.setListener(popupListener);

        // Each tab is given the other tab's popup as well, so opening one closes the other and at
        // most one is open at a time.
        leftTab.setOnClickListener(new PopupClickListener(paperTypePopup, statusPopup));
        rightTab.setOnClickListener(new PopupClickListener(statusPopup, paperTypePopup));
    }

    // ---------------------------------------------------------------- course mode

    /**
     * Course mode: the left tab shows name and opens the category popup with the given codes
     * preselected.
     */
    public void initData(String name, List<CourseCategoryBean> categories, String projectTypeCode,
                         String projectCode, String projectLevelCode) {
        // These codes are the popup's preselection. onCourseSelected overwrites them with each
        // pick.
        this.categories = categories;
        this.projectTypeCode = projectTypeCode;
        this.projectCode = projectCode;
        this.projectLevelCode = projectLevelCode;
        leftTab.setText(name);
        // These listeners replace any set by setup.
        leftTab.setOnClickListener(new CategoryTabClickListener());
        rightTab.setOnClickListener(new FilterTabClickListener());
    }

    /**
     * Text of the right (filter) tab.
     */
    public void setSelectTitle(String title) {
        rightTab.setText(title);
    }

    public void setCallBack(CategorySelectListener callBack) {
        this.callBack = callBack;
    }

    /**
     * The choices of the filter dialog (types and teaching forms).
     */
    public void setRightData(CourseCategoryRightBean data) {
        this.rightData = data;
        // A dialog that already exists is rebound now; otherwise the data is bound when the dialog
        // is first created.
        if (filterDialog != null) {
            filterDialog.bindData(data);
        }
    }

    private TextView createTab(Context context) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(getResources().getColor(R.color.black_79));
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        Drawable arrow = new ArrowDrawable(getResources().getColor(R.color.gray_99));
        // setCompoundDrawables draws the drawable at its bounds, and ArrowDrawable reports no
        // intrinsic size, so the bounds must be set here. The padding is half the arrow size, for
        // example 4dp for an 8dp arrow.
        arrow.setBounds(0, 0, size, size);
        tab.setCompoundDrawables(null, null, arrow, null);
        tab.setCompoundDrawablePadding(size / 2);
        return tab;
    }

    public interface CategorySelectListener {
        /**
         * A category was picked in the popup.
         */
        void onProjectFilterChanged(String projectTypeCode, String projectCode, String projectLevelCode);

        /**
         * The filter dialog was confirmed; a null bean means no choice, "-1" no price bound.
         */
        void onCategoryFilterChanged(CourseCategoryRightBean.TypeBean typeBean, CourseCategoryRightBean.ProductNaturesBean productNaturesBean, String lowPrice, String highPrice);
    }

    /**
     * Toggles one popup below the bar, closing the other one first.
     */
    private class PopupClickListener implements OnClickListener {
        private final RecordListPopup popup;
        private final RecordListPopup other;

        PopupClickListener(RecordListPopup popup, RecordListPopup other) {
            this.popup = popup;
            this.other = other;
        }

        @Override
        public void onClick(View v) {
            // Closing the other popup first means a tap never leaves both open.
            if (other.isShowing()) {
                other.dismiss();
            }
            if (popup.isShowing()) {
                popup.dismiss();
            } else {
                // Anchored to the whole bar rather than the tapped tab, so both popups drop from
                // the same place below the bar.
                popup.showAsDropDown(MyIndicatorView.this);
            }
        }
    }

    private class CategoryTabClickListener implements OnClickListener, CoursePopupWindow.CourseSelectListener {
        @Override
        public void onClick(View v) {
            // Created once and reused. This listener is also the popup's callback, so picks come
            // back to the methods below.
            if (coursePopup == null) {
                coursePopup = new CoursePopupWindow(getContext());
                coursePopup.setCallback(this);
            }
            if (coursePopup.isShowing()) {
                coursePopup.dismiss();
                return;
            }
            // The current codes are passed on every open, so the popup shows the latest choice.
            coursePopup.showCategories(categories, projectTypeCode, projectCode, projectLevelCode);
            coursePopup.showAsDropDown(MyIndicatorView.this);
        }

        @Override
        public void onSecondLevelSelected(String name) {
            // A second-level pick only relabels the tab. The stored codes stay the same and
            // callBack is not told.
            leftTab.setText(name);
        }

        @Override
        public void onCourseSelected(String firstCode, String secondCode, String thirdCode, String projectLevelName) {
            // Storing the codes makes the next opening preselect this pick.
            projectTypeCode = firstCode;
            projectCode = secondCode;
            projectLevelCode = thirdCode;
            leftTab.setText(projectLevelName);
            if (callBack != null) {
                callBack.onProjectFilterChanged(firstCode, secondCode, thirdCode);
            }
        }
    }

    private class FilterTabClickListener implements OnClickListener, CourseFilterDialog.CourseFilterListener {
        @Override
        public void onClick(View v) {
            // Created once and bound to whatever rightData holds at that moment. Later data
            // arrives through setRightData.
            if (filterDialog == null) {
                filterDialog = new CourseFilterDialog(getContext());
                filterDialog.setCallback(this);
                filterDialog.bindData(rightData);
            }
            // The dialog stays open until closed elsewhere; a second tap does not show it again.
            if (!filterDialog.isShowing()) {
                filterDialog.show();
            }
        }

        @Override
        public void onConfirm(CourseCategoryRightBean.TypeBean category, CourseCategoryRightBean.ProductNaturesBean teachType, String lowPrice, String highPrice) {
            if (callBack != null) {
                callBack.onCategoryFilterChanged(category, teachType, lowPrice, highPrice);
            }
        }
    }

    /**
     * Small downward triangle shown after each tab's text.
     */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowDrawable(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            path.reset();
            // The triangle spans the full width at a quarter of the height, with its tip at the
            // centre three quarters down. For 16px bounds the top edge lies at y=4 and the tip at
            // (8, 12).
            path.moveTo(b.left, b.top + b.height() / 4f);
            path.lineTo(b.right, b.top + b.height() / 4f);
            path.lineTo(b.exactCenterX(), b.bottom - b.height() / 4f);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go to the single paint, so they apply to the whole triangle.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The corners around the triangle stay transparent and its edges are antialiased, so
            // the drawable is not opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
