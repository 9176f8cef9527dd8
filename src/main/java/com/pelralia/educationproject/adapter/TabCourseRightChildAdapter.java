/*
 * Lists third-level categories from a list given at construction, showing only each one's name.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

public class TabCourseRightChildAdapter extends BaseQuickAdapter<CourseCategoryBean.SecondLevelBean.ThirdLeveBean, BaseViewHolder> {

    /**
     * Rows follow the order of the given list, and each row binds only the level name through
     * safeString.
     */
    public TabCourseRightChildAdapter(List<CourseCategoryBean.SecondLevelBean.ThirdLeveBean> leveBeans) {
        super(R.layout.item_tab_course_right_child_layout, leveBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCategoryBean.SecondLevelBean.ThirdLeveBean item) {
        helper.setText(R.id.tv_title, StringUtils.safeString(item.getProjectLevelName()));

    }
}
