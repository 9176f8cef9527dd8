/*
 * Shows a topic: its title, an HTML description and a single-page list fragment. come() starts the
 * screen with a "TopicId" extra. initView builds the one-fragment pager and sends a JSON request
 * with the student id, topic id and IsTrans through the presenter's onTopicFailed method. When
 * setTopicInfo receives a successful result, it sets the title, hands the bean to the fragment and
 * renders the description in the WebView.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TopicInfoBean;
import com.pelralia.educationproject.contract.TopicContract;
import com.pelralia.educationproject.payment.TopicPresenter;
import com.pelralia.educationproject.mvp.course.fragment.TopicListFragment;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.log.util.LogUtils;

//专题列表
public class TopicListActivity extends BaseMvpActivity<TopicPresenter> implements TopicContract.View2 {
    private ViewPager viewPager;
    /**
     * Kept as a field so setTopicInfo can push the loaded topic into the same fragment shown in
     * the pager.
     */
    private TopicListFragment fragment;
    private WebView webView;

    private void requestCollectionStatus() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("StudentId", UserUtils.getCurrentUserId());
        hashMap.put("TopicId", getIntent().getStringExtra("TopicId"));
        hashMap.put("IsTrans", true);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        LogUtils.d("setCollectionStatus========" + json.trim());
        mPresenter.onTopicFailed(true, json);
    }

    public static void come(final Context context, final String topicId) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("TopicId", topicId);
        context.startActivity(intent);
    }

    private void initFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragment = TopicListFragment.newInstance();
        fragments.add(fragment);
        // Titles are null because the pager holds only one page and has no tab bar.
        DefaultViewPagerAdapter pagerAdapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the fragment count, 1, so the single page stays loaded.
        viewPager.setOffscreenPageLimit(fragments.size());
    }


    @Override
    protected void initView() {
        // The title starts empty and is filled in by setTopicInfo once the topic arrives.
        initTitle("");
        viewPager = findViewById(R.id.viewPager);
        webView = findViewById(R.id.webView);
        // Fragments are built before the request, so the fragment field already exists when
        // setTopicInfo uses it.
        initFragments();
        requestCollectionStatus();
    }


    @Override
    public void setTopicInfo(boolean isSuccess, TopicInfoBean topicInfoBean) {
        // On failure nothing changes: the empty title and blank WebView remain.
        if (isSuccess) {
            initTitle(topicInfoBean.getTitle());
            fragment.setTopicInfo(topicInfoBean);
            WebViewUtils.loadHtml(webView, topicInfoBean.getDescribe());
        }
    }

    @Override
    protected TopicPresenter createPresenter() {
        return new TopicPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list_layout;
    }
}
