/*
 * Opens ArticleDetailActivity for a tapped article row, passing that row's article id under the
 * extra key "ArticleId"; the id is read from the fragment's articleAdapter at the tapped position
 * rather than from the adapter argument.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.mvp.home.activity.ArticleDetailActivity;

class ArticleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ArticleCategoryChildFragment fragment;

    ArticleItemClickListener(ArticleCategoryChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(fragment.mContext, ArticleDetailActivity.class);
        intent.putExtra("ArticleId", fragment.articleAdapter.getData().get(position).getArticleId());
        fragment.startActivity(intent);
    }
}
