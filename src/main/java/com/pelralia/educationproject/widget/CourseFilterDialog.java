/*
 * Full-width filter sheet for courses, anchored to the bottom of the screen. bindData fills the
 * category and teach-type chip groups, a fixed price-band chip group comes from the labels, and
 * there are two free-text price boxes. The clear and confirm listeners read these package-private
 * fields directly. On confirm, getLowPrice and getHighPrice turn the state into a string range,
 * preferring a selected price chip. Typing clears the price chip, so whichever input the user set
 * last decides the range.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;
import common.log.util.LogUtils;

import java.util.Arrays;

public class CourseFilterDialog extends Dialog {
    /**
     * Order matters: each label's index is the chip position that getLowPrice and getHighPrice map
     * to a numeric bound.
     */
    private static String[] priceLabels = new String[]{"免费", "50以下", "50到100", "100到500", "500到1000", "1000以上"};

    Context context;

    /**
     * Set through setCallback; while it is null, confirming only closes the dialog.
     */
    CourseFilterListener callback;

    private boolean initialized;
    CustomFlexboxLayout categoryLayout;
    CustomFlexboxLayout teachTypeLayout;
    CustomFlexboxLayout priceLayout;
    EditText lowPriceEdit;
    EditText highPriceEdit;

    public CourseFilterDialog(@NonNull Context context) {
        super(context, R.style.CourseCategoryRightDialogStyle);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        setContentView(R.layout.view_course_category_right_popuwindow_layout);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.CustomPopupWindowStyle);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Leaves 202dp of screen above the dialog; with BOTTOM gravity the sheet fills the
            // rest of the height.
            params.height = StringUtils.getScreenHeight(context) - StringUtils.dpToPx(context, 202);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }

        lowPriceEdit = findViewById(R.id.et_low_price);
        highPriceEdit = findViewById(R.id.et_high_price);

        categoryLayout = findViewById(R.id.cfl_category);
        teachTypeLayout = findViewById(R.id.cfl_teach_type);
        priceLayout = findViewById(R.id.cfl_price);

        // Only the price group is filled here; the category and teach-type chips stay empty until
        // bindData runs.
        priceLayout.setData(Arrays.asList(priceLabels));

        //点击空白处消失
        findViewById(R.id.ll_pop_content).setOnClickListener(new DismissClickListener2(this));
        //屏蔽内部容器事件
        findViewById(R.id.ll_content).setOnClickListener(null);

        //点击确定或清空
        findViewById(R.id.btn_clear_select).setOnClickListener(new ClearCourseFilterClickListener(this));
        findViewById(R.id.btn_sure).setOnClickListener(new ConfirmCourseFilterClickListener(this));

        // Each box gets its own watcher, and an edit in either one drops the selected price chip.
        lowPriceEdit.addTextChangedListener(new PriceTextWatcher());
        highPriceEdit.addTextChangedListener(new PriceTextWatcher());
    }


    /**
     * Lower bound of the range. Chip positions 0 and 1 give "0", 2 gives "50", 3 gives "100", 4
     * gives "500" and 5 gives "1000". With no chip selected (position -1), the typed low price is
     * returned unchanged, or "-1" when the box is empty.
     */
    final String getLowPrice() {
        int position = priceLayout.getSelectPosition();
        LogUtils.d("getLowPrice======" + position);
        if (-1 != position) {
            if (0 == position || 1 == position) {
                return "0";
            } else if (2 == position) {
                return "50";
            } else if (3 == position) {
                return "100";
            } else if (4 == position) {
                return "500";
            } else if (5 == position) {
                return "1000";
            }
        }
        if (lowPriceEdit.length() == 0) {
            return "-1";
        } else {
            return lowPriceEdit.getText().toString();
        }
    }

    /**
     * Upper bound, mirroring getLowPrice: position 0 gives "0", 1 gives "50", 2 gives "100", 3
     * gives "500", 4 gives "1000", and 5 gives "-1" for the open top band. For example, chip 2
     * yields the range 50 to 100. Without a chip, the typed text or "-1" is returned, unvalidated.
     */
    final String getHighPrice() {
        int position = priceLayout.getSelectPosition();
        LogUtils.d("getHighPrice======" + position);
        if (-1 != position) {
            if (0 == position) {
                return "0";
            } else if (1 == position) {
                return "50";
            } else if (2 == position) {
                return "100";
            } else if (3 == position) {
                return "500";
            } else if (4 == position) {
                return "1000";
            } else if (5 == position) {
                return "-1";
            }
        }
        if (highPriceEdit.length() == 0) {
            return "-1";
        } else {
            return highPriceEdit.getText().toString();
        }
    }


    /**
     * A null bean is ignored and any earlier chips stay; otherwise both chip groups are replaced
     * with the bean's type and product-nature lists.
     */
    public void bindData(CourseCategoryRightBean categoryBean) {
        if (null == categoryBean) {
            return;
        }

        categoryLayout.setData(categoryBean.getType());
        teachTypeLayout.setData(categoryBean.getProductNatures());
    }

    public void setCallback(CourseFilterListener callback) {
        this.callback = callback;
    }

    /**
     * Receives the confirmed filter. The category and teach type are null when nothing is
     * selected, and the prices are strings where "-1" marks an open bound.
     */
    public interface CourseFilterListener {

        /**
         * 点击确定
         *
         * @param category 选择的分类
         * @param lowPrice  最低价格
         * @param highPrice 最高价格
         */
        void onConfirm(CourseCategoryRightBean.TypeBean category, CourseCategoryRightBean.ProductNaturesBean teachType, String lowPrice, String highPrice);
    }

    /**
     * Only afterTextChanged acts: it clears the price chip so that the typed range is used
     * instead.
     */
    private class PriceTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            priceLayout.clearSelect();
        }
    }
}
