/*
 * Keeps the tab bar and view pager of MyMsgActivity in step. Selecting a tab moves the pager to
 * that index, and a page change moves the tab back. One instance serves as both kinds of listener.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

class MyMsgTabListener implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    private final MyMsgActivity activity;

    MyMsgTabListener(MyMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.viewPager.setCurrentItem(position);
    }

    /**
     * Reselecting the current tab, scrolling and scroll state changes are all ignored.
     */
    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * A page swipe moves the tab bar to the same index.
     */
    @Override
    public void onPageSelected(int position) {
        activity.segmentTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
