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
import com.xinminshi.education.R;

import java.util.Arrays;

/**
 * Product filter sheet: category, teaching form and price, either as a preset price tag or as
 * typed bounds. It uses the course filter layout; confirm reports the picks through a
 * CourseFilterDialog.CourseFilterListener, clear resets them, a tap outside the content closes it.
 */
public class ProductFilterDialog extends Dialog {
    /**
     * This order must match the position switches in getLowPrice and getHighPrice.
     */
    private static String[] priceLabels = new String[]{"免费", "50以下", "50到100", "100到500", "500到1000", "1000以上"};

    Context context;

    CourseFilterDialog.CourseFilterListener callback;

    CustomFlexboxLayout categoryLayout;
    CustomFlexboxLayout teachTypeLayout;
    CustomFlexboxLayout priceLayout;
    EditText lowPriceEdit;
    EditText highPriceEdit;

    public ProductFilterDialog(@NonNull Context context) {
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
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }

        lowPriceEdit = findViewById(R.id.et_low_price);
        highPriceEdit = findViewById(R.id.et_high_price);

        categoryLayout = findViewById(R.id.cfl_category);
        teachTypeLayout = findViewById(R.id.cfl_teach_type);
        priceLayout = findViewById(R.id.cfl_price);

        priceLayout.setData(Arrays.asList(priceLabels));

        findViewById(R.id.ll_pop_content).setOnClickListener(new DismissProductFilterClickListener(this));
        // Taps inside the content must not reach the outer dismiss area.
        findViewById(R.id.ll_content).setOnClickListener(null);

        findViewById(R.id.btn_clear_select).setOnClickListener(new ClearProductFilterClickListener(this));
        findViewById(R.id.btn_sure).setOnClickListener(new ConfirmProductFilterClickListener(this));

        // A typed bound cancels the preset price tag.
        lowPriceEdit.addTextChangedListener(new PriceTextWatcher());
        highPriceEdit.addTextChangedListener(new PriceTextWatcher());
    }

    /**
     * A preset tag wins over the typed field; no tag and an empty field give "-1" for no limit.
     */
    final String getLowPrice() {
        int position = priceLayout.getSelectPosition();
        if (position == 0 || position == 1) {
            return "0";
        } else if (position == 2) {
            return "50";
        } else if (position == 3) {
            return "100";
        } else if (position == 4) {
            return "500";
        } else if (position == 5) {
            return "1000";
        }
        return lowPriceEdit.length() == 0 ? "-1" : lowPriceEdit.getText().toString();
    }

    /**
     * Tag 5 has no upper limit and gives "-1", as an empty field does.
     */
    final String getHighPrice() {
        int position = priceLayout.getSelectPosition();
        if (position == 0) {
            return "0";
        } else if (position == 1) {
            return "50";
        } else if (position == 2) {
            return "100";
        } else if (position == 3) {
            return "500";
        } else if (position == 4) {
            return "1000";
        } else if (position == 5) {
            return "-1";
        }
        return highPriceEdit.length() == 0 ? "-1" : highPriceEdit.getText().toString();
    }

    /**
     * Fills the category and teaching-form tags; null keeps the current ones.
     */
    public void bindData(CourseCategoryRightBean categoryBean) {
        if (categoryBean == null) {
            return;
        }
        categoryLayout.setData(categoryBean.getType());
        teachTypeLayout.setData(categoryBean.getProductNatures());
    }

    public void setCallback(CourseFilterDialog.CourseFilterListener callback) {
        this.callback = callback;
    }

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
