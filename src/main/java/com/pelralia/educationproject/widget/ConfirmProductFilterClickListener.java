/*
 * Handles a ProductFilterDialog's confirm button. An inverted typed price range is rejected with a
 * toast; otherwise the first selected category and teach type, plus the dialog's low and high
 * prices, go to its callback.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.utils.StringUtils;

import java.util.List;

/**
 * 点击确定
 */
class ConfirmProductFilterClickListener implements View.OnClickListener {
    final ProductFilterDialog dialog;

    ConfirmProductFilterClickListener(ProductFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Runs only when both boxes are non-empty. For example, low 300 and high 100 returns early
        // and leaves the dialog showing.
        if ((dialog.highPriceEdit.length() != 0 && dialog.lowPriceEdit.length() != 0) && StringUtils.toDouble(dialog.lowPriceEdit.getText().toString()) > StringUtils.toDouble(dialog.highPriceEdit.getText().toString())) {
            ToastUtil.show(dialog.context, "亲,您的数据范围填错了!");
            return;
        }


        if (dialog.callback != null) {
            List<CourseCategoryRightBean.TypeBean> categoryList = dialog.categoryLayout.getSelectDataList();
            // An empty chip selection is passed as null rather than as an empty list.
            CourseCategoryRightBean.TypeBean parentCategory = categoryList.size() > 0 ? categoryList.get(0) : null;

            List<CourseCategoryRightBean.ProductNaturesBean> teachTypeList = dialog.teachTypeLayout.getSelectDataList();
            CourseCategoryRightBean.ProductNaturesBean teachType = teachTypeList.size() > 0 ? teachTypeList.get(0) : null;

            dialog.callback.onConfirm(parentCategory, teachType, dialog.getLowPrice(), dialog.getHighPrice());
        }

        // The dialog closes whether or not a callback was set.
        dialog.dismiss();
    }
}
