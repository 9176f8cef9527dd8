/*
 * Single-choice list of subject categories: selectedPosition marks which row is drawn selected
 * with its indicator, and getSelectedCode reads the type code of that row. setSelectedPosition
 * redraws only the old and new rows; setSelectPosition forwards to it.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProjectSubjectBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

/**
 * 左侧分类列表
 */
public class TabStudyPracticeLeftAdapter extends BaseQuickAdapter<ProjectSubjectBean, BaseViewHolder> {

    private int selectedPosition = 0;

    public TabStudyPracticeLeftAdapter() {
        super(R.layout.item_tab_study_practice_left_layout);
    }

    /**
     * Replaces the data and the selection together; the index is not checked against the new
     * list's size.
     */
    public void setNewDataAndSelect(List<ProjectSubjectBean> data, int selectedPosition){
        super.setNewData(data);
        this.selectedPosition = selectedPosition;
    }

    /**
     * Same as setSelectedPosition.
     */
    public void setSelectPosition(int selectedPosition) {
        setSelectedPosition(selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Selecting the current row again returns at once; otherwise only the old and new rows are
        // refreshed.
        if (this.selectedPosition == selectedPosition) return;
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectSubjectBean item) {
        helper.setText(R.id.tv_title, StringUtils.toText(item.getProjectTypeName()));
        helper.getView(R.id.ll_content).setSelected(helper.getAdapterPosition() == selectedPosition);
        helper.setVisible(R.id.view_indicator,helper.getAdapterPosition() == selectedPosition);
    }

    /**
     * 获取选中项的code
     */
    public String getSelectedCode() {
        // Throws IndexOutOfBoundsException when the list is empty or the stored index is past its
        // end.
        return getData().get(selectedPosition).getProjectTypeCode();
    }
}
