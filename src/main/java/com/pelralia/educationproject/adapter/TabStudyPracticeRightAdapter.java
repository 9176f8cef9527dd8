/*
 * Shows each subject entry as one line: its level name followed by its subject detail name.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProjectSubjectBean;
import com.xinminshi.education.R;

/**
 * 右侧科目列表
 */
public class TabStudyPracticeRightAdapter extends BaseQuickAdapter<ProjectSubjectBean.ProjectSubjectListBean, BaseViewHolder> {

    public TabStudyPracticeRightAdapter() {
        super(R.layout.item_study_practice_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectSubjectBean.ProjectSubjectListBean item) {
        // Plain string concatenation, so a null part shows as the text "null".
        helper.setText(R.id.tv_message, item.getProjectLevelName() + item.getSubjectDetailName());
    }
}
