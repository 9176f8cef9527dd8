package com.pelralia.educationproject.mvp.home.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.mvp.contract.MessageCountContract;
import com.pelralia.educationproject.mvp.presenter.MessageCountPresenter;
import com.pelralia.educationproject.mvp.home.fragment.MyMessagesFragment;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Shows one segment tab and one pager page per entry of tabMsgArrays. Each tab carries a count
 * badge.
 */
public class MyMessagesActivity extends BaseMvpActivity<MessageCountPresenter> implements MessageCountContract.MessageCountView {
    private SegmentTabLayout tabLayout;
    ViewPager viewPager;
    private List<Badge> badgeViews = new ArrayList<>();

    @Override
    protected void initView() {
        initTitle(R.string.activity_title__my_messages);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.segmentTabLayout);
        String[] tabArrays = getResources().getStringArray(R.array.tabMsgArrays);
        tabLayout.setTabData(tabArrays);
        setupViewPager();
        // Must run after setTabData has built the tab views, since the badges bind to those views.
        addBadgeViews();
        mPresenter.loadMessageCount(true);
    }

    private void addBadgeViews() {
        // The tabs sit in the layout's first child. If that child is not a LinearLayout, no badges
        // are added.
        if (tabLayout.getChildAt(0) instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            int childCount = linearLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Each badge starts at 0. badgeViews keeps tab order, so badge i belongs to tab i.
                Badge badge = new QBadgeView(mContext).bindTarget(linearLayout.getChildAt(i))
                        .setBadgeGravity(Gravity.END | Gravity.TOP).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {

                            @Override
                            public void onDragStateChanged(int dragState, Badge targetBadge, View targetView) {
                            }
                        }).setBadgeNumber(0);
                badgeViews.add(badge);
            }
        }
    }

    private void setupViewPager() {
        String[] tabs = getResources().getStringArray(R.array.tabMsgArrays);
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // Fragment types start at 3: tab 0 gets 3, tab 1 gets 4, and so on.
            fragments.add(MyMessagesFragment.newInstance(i + 3));
        }
        // Titles are null because the segment tabs take their text from tabMsgArrays, not from the
        // adapter.
        DefaultViewPagerAdapter viewPagerAdapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false switches pages without the scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void setMessageCountView(int txtMsgCount, int applyMsgCount, int orderMsgCount, int evaluateMsgCount) {
        // Counts go to tabs 0 to 3 in the order text, apply, order, evaluate, so tabMsgArrays must
        // list its tabs in that order.
        badgeViews.get(0).setBadgeNumber(txtMsgCount);
        badgeViews.get(1).setBadgeNumber(applyMsgCount);
        badgeViews.get(2).setBadgeNumber(orderMsgCount);
        badgeViews.get(3).setBadgeNumber(evaluateMsgCount);
    }


    @Override
    protected MessageCountPresenter createPresenter() {
        return new MessageCountPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_messages_layout;
    }
}
