/*
 * Builds a bottom sheet in code: a title over a CustomFlexboxLayout of lecture category tags, as
 * wide as the screen and pinned to its bottom edge, closed by an outside tap. setData gives the
 * list to the layout and also keeps it. When a tag is tapped, the layout reports the tapped item,
 * and the kept list turns it back into a position to re-select. The sheet then closes and the
 * listener receives the category id.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelralia.educationproject.bean.LectureCategoryBean;
import com.xinminshi.education.R;

import java.util.List;

/**
 * Bottom sheet listing the lecture categories as tags, the current one selected. Tapping a
 * category closes the sheet and reports its id.
 */
public class CategoryDialog extends Dialog {

    private final CustomFlexboxLayout categoryLayout;
    private OnCategorySelectedListener listener;
    /**
     * The list last given to setData, used to find a tapped item's position with indexOf; null
     * until setData runs or when it got null.
     */
    private List<LectureCategoryBean> categories;

    public CategoryDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);
        // 15 dp in pixels is used for the side and top padding and for the title's bottom gap; the
        // bottom padding is twice that, 30 dp.
        int padding = dp(context, 15);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.white));
        content.setPadding(padding, padding, padding, padding * 2);

        TextView title = new TextView(context);
        title.setText("选择分类");
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(0, 0, 0, padding);
        content.addView(title);

        categoryLayout = new CustomFlexboxLayout(context);
        categoryLayout.setItemClickListener(new CategoryClickListener());
        content.addView(categoryLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width plus bottom gravity place the window along the screen's lower edge as a
            // sheet.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * Shows list (null shows nothing) with the category of id selectedId selected, if present.
     */
    public void setData(String selectedId, List<LectureCategoryBean> list) {
        categories = list;
        categoryLayout.setData(list);
        // Only the first category whose id equals selectedId gets selected; with a null selectedId
        // or no match, setSelectPosition is not called here.
        if (list != null && selectedId != null) {
            for (int i = 0; i < list.size(); i++) {
                if (selectedId.equals(list.get(i).getId())) {
                    categoryLayout.setSelectPosition(i);
                    break;
                }
            }
        }
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Converts dp to pixels and truncates toward zero, e.g. 15 dp at density 2 gives 30 px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(String id);
    }

    private class CategoryClickListener implements CustomFlexboxLayout.OnItemSelectListener {
        @Override
        public void onItemSelect(Object value) {
            // The tapped category stays selected for the next time the sheet opens, even when it
            // was the selected one already (a tag tap would otherwise clear it).
            if (categories != null) {
                // indexOf matches the tapped value against the kept list by equals.
                categoryLayout.setSelectPosition(categories.indexOf(value));
            }
            dismiss();
            // The id is reported only when a listener is set and the value is a
            // LectureCategoryBean; the sheet is dismissed in every case.
            if (listener != null && value instanceof LectureCategoryBean) {
                listener.onCategorySelected(((LectureCategoryBean) value).getId());
            }
        }
    }
}
