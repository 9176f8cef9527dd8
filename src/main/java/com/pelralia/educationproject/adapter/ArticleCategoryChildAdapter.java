/*
 * Shows a list of ArticleBean rows using the item_article_category_child_layout layout. For each
 * visible row BaseQuickAdapter calls convert with a recycled holder, which writes the title and
 * the StringUtils-formatted creation date into tv_title and tv_date.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class ArticleCategoryChildAdapter extends BaseQuickAdapter<ArticleBean,BaseViewHolder> {
    public ArticleCategoryChildAdapter() {
        super(R.layout.item_article_category_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_title, StringUtils.toSafeString((Object) item.getTitle()));
        helper.setText(R.id.tv_date, StringUtils.formatDate(item.getCreateDateStr()));
    }
}
