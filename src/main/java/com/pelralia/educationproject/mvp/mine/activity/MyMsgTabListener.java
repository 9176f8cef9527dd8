package com.pelralia.educationproject.mvp.mine.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class MyMsgTabListener implements OnTabSelectListener {

    private final MyMsgActivity activity;

    MyMsgTabListener(MyMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Tab index equals page index. A reselected tab does nothing.
        activity.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
