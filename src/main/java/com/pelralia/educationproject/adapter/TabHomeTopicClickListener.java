/*
 * Opens TopicListActivity for the bound topic's id when clicked on the home tab.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.pelralia.educationproject.bean.TopicBean;
import com.pelralia.educationproject.mvp.home.activity.TopicListActivity;

class TabHomeTopicClickListener implements View.OnClickListener {
    final TabHomeAdapter adapter;
    final TopicBean bean;

    TabHomeTopicClickListener(TabHomeAdapter adapter, TopicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The topic may be null if none was bound; in that case the click does nothing.
        if (bean != null) {
            TopicListActivity.come(adapter.mContext, bean.getTopicId());
        }
    }
}
