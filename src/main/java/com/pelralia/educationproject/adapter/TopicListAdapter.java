/*
 * Shows product search-style rows: name, price, teacher name and title, sales count and image.
 * When a product has neither teacher name nor title, its name may take two lines and the teacher
 * block is hidden.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TopicInfoBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

public class TopicListAdapter extends BaseQuickAdapter<TopicInfoBean.ProductListBean, BaseViewHolder> {

    public TopicListAdapter() {
        super(R.layout.item_course_search_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicInfoBean.ProductListBean item) {

        helper.setText(R.id.tv_title, StringUtils.toText(item.getName()));
        helper.setText(R.id.tv_coins, StringUtils.formatPrice(item.getPrice()));
        helper.setText(R.id.tv_name, StringUtils.toText(item.getTechName()));
        helper.setText(R.id.tv_profession, StringUtils.toText(item.getTitle()));
        helper.setText(R.id.tv_learn_number, item.getSellCount() + "学过");
        // The gift tag is hidden on every row.
        helper.getView(R.id.tv_has_gift).setVisibility(View.GONE);

        // True only when both teacher name and title are null or empty.
        boolean isJustTitle = ((item.getTechName() == null || item.getTechName().length() == 0)
                && (item.getTitle() == null || item.getTitle().length() == 0));

        TextView editText = helper.getView(R.id.tv_title);
        editText.setMaxLines(isJustTitle ? 2 : 1);

        helper.setVisible(R.id.ll_teacher_content, !isJustTitle);

        GlideImageLoader.loadImage(mContext, helper.getView(R.id.iv_icon), item.getProductImgUrl());
    }
}
