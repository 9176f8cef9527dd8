/*
 * Opens ArticleDetailActivity for an article clicked in the home tab's flipping list. It first
 * logs the article at debug level, then passes the article's id as an extra.
 */
package com.pelralia.educationproject.adapter;

import android.content.Intent;

import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.mvp.home.activity.ArticleDetailActivity;
import com.pelralia.educationproject.widget.ListViewFLipper;

import common.log.util.LogUtils;

class TabHomeFlipperListener implements ListViewFLipper.OnArticleClickListener {
    final TabHomeAdapter adapter;

    TabHomeFlipperListener(TabHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onArticleClick(ArticleBean articleBean) {
        LogUtils.d("list_view_flipper=========" + articleBean.toString());
        Intent intent = new Intent(adapter.mContext, ArticleDetailActivity.class);
        // The detail screen must read the id with this same "ArticleId" key.
        intent.putExtra("ArticleId", articleBean.getArticleId());
        adapter.mContext.startActivity(intent);
    }
}
