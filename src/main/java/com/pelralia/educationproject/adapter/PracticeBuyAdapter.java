/*
 * Rows of question banks offered for purchase, showing the product name, expiry text and a price
 * formatted by StringUtils.formatPrice. The given list goes straight to the base adapter, with no
 * null replacement such as the one in PaperChangeListAdapter.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

/**
 * 购买题库列表
 */
public class PracticeBuyAdapter extends BaseQuickAdapter<PracticeCatalogBean.ProjectListBean.ProjectProductistBean, BaseViewHolder> {

    public PracticeBuyAdapter(List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> data) {
        super(R.layout.item_practice_buy_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeCatalogBean.ProjectListBean.ProjectProductistBean item) {
        helper.setText(R.id.tv_title, StringUtils.toSafeString(item.getProductName()));
        helper.setText(R.id.tv_date, StringUtils.toSafeString(item.getProductExpireTimeStr()));
        helper.setText(R.id.tv_price, StringUtils.formatPrice(item.getPrice()));
    }

}
