/*
 * Rows for the papers the user can switch to, each titled with the project level name followed by
 * the product name. A null list passed to the constructor is replaced with an empty list, so the
 * adapter starts with no rows instead of holding null.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换试卷列表适配器
 */
public class PaperChangeListAdapter extends BaseQuickAdapter<PracticeCatalogBean.ProjectListBean.ProjectProductistBean, BaseViewHolder> {
    public PaperChangeListAdapter(List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> data) {
        super(R.layout.item_paper_change_list_layout, data == null ? new ArrayList<>() : data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeCatalogBean.ProjectListBean.ProjectProductistBean item) {
        // The two names are joined with no separator, and each null name becomes safe text first.
        helper.setText(R.id.tv_title, StringUtils.toSafeString(item.getProjectLevelName()) + StringUtils.toSafeString(item.getProductName()));
    }

}
