/*
 * Shows the first-level course categories in a side list and highlights one of them by position.
 * The highlight sets the row's selected state and shows its indicator, and getSelectedCategoryCode
 * reads the code of the highlighted category.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

public class TabCourseLeftAdapter extends BaseQuickAdapter<CourseCategoryBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public TabCourseLeftAdapter() {
        super(R.layout.item_tab_course_left_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCategoryBean item) {
        helper.setText(R.id.tv_title, StringUtils.safeString(item.getProjectTypeName()));
        helper.getView(R.id.ll_content).setSelected(helper.getAdapterPosition() == selectedPosition);
        helper.getView(R.id.view_indicator).setVisibility(helper.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    public void setNewDataWithSelection(List<CourseCategoryBean> data, int selection) {
        super.setNewData(data);
        this.selectedPosition = selection;
    }

    public void selectPosition(int position) {
        // Selecting the current row does nothing; otherwise only the old and new rows are redrawn.
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;
            this.selectedPosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
        }

    }

    /**
     * Requires an item at selectedPosition; with an empty list, List.get throws.
     */
    public String getSelectedCategoryCode() {
        return getData().get(selectedPosition).getProjectTypeCode();
    }
}
