/*
 * Shows the products of one topic in a plain vertical list, with pull-to-refresh and load-more
 * turned off. The rows come only from setTopicInfo, and no request is made here. Taps are handled
 * by TopicProductClickListener, which reads this fragment's adapter.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.adapter.TopicListAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.TopicInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xinminshi.education.R;

public class TopicListFragment extends BaseFragment {
    private TopicInfoBean topicInfo;

    /**
     * Package-visible so the click listener can read the typed rows.
     */
    TopicListAdapter adapter;

    /**
     * The bundle is empty; it only gives the fragment an arguments object.
     */
    public static TopicListFragment newInstance() {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.view_refresh_circle_layout;
    }

    @Override
    public void initView() {
        super.initView();
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TopicListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TopicProductClickListener(this));
    }

    /**
     * Must be called after initView has built the adapter; a null topic or a null product list
     * keeps the current rows.
     */
    public void setTopicInfo(TopicInfoBean topicInfo) {
        this.topicInfo = topicInfo;
        if (topicInfo != null && topicInfo.getProductList() != null) {
            adapter.setNewData(topicInfo.getProductList());
        }
    }
}
