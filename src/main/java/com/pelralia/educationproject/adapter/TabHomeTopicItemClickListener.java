/*
 * Opens FirstProductDetailActivity for a product listed under a home tab topic. It passes 1 as the
 * second argument, along with the product id and name of the TabHomeTopicListAdapter item at the
 * clicked position.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.TopicDetailBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class TabHomeTopicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TabHomeAdapter adapter;
    final TabHomeTopicListAdapter topicAdapter;

    TabHomeTopicItemClickListener(TabHomeAdapter adapter, TabHomeTopicListAdapter topicAdapter) {
        this.adapter = adapter;
        this.topicAdapter = topicAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes topicAdapter's data, so the listener must be registered on that
        // adapter.
        TopicDetailBean topicDetailBean = topicAdapter.getData().get(position);
        FirstProductDetailActivity.come(adapter.mContext, 1, topicDetailBean.getProductId(), topicDetailBean.getName());

    }

}
