/*
 * Opens ArticleCategoryListActivity from the home tab adapter's context when the entry is clicked,
 * with no extras attached.
 */
package com.pelralia.educationproject.adapter;

import android.content.Intent;
import android.view.View;

import com.pelralia.educationproject.mvp.home.activity.ArticleCategoryListActivity;

class TabHomeArticleCategoryClickListener implements View.OnClickListener {
    final TabHomeAdapter adapter;

    TabHomeArticleCategoryClickListener(TabHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.mContext.startActivity(new Intent(adapter.mContext, ArticleCategoryListActivity.class));
    }
}
