/*
 * Maps the two exam tabs onto show types 1 and 2 in the shared static paperData and announces the
 * change with a PaperDetailEvent for the current page.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.utils.RxBus;

import common.log.util.LogUtils;

class PaperDetailTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final PaperDetailActivity activity;

    PaperDetailTabSelectedListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Papers whose show type is neither 1 nor 2 ignore tab changes. Tab index 1 selects type
        // 2, and any other index selects type 1.
        if (PaperDetailActivity.paperData.getShowType() == 1 || PaperDetailActivity.paperData.getShowType() == 2) {
            LogUtils.d("TYPE_CHANGE_EXAM_TYPE======" + PaperDetailActivity.paperData.getShowType());
            PaperDetailActivity.paperData.setShowType(tab.getPosition() == 1 ?
                    2 : 1);
            // Other readers of the static paperData, such as the page listener, see the new type
            // from here on.
            RxBus.getInstance().post(new PaperDetailEvent(activity.viewPager.getCurrentItem(), 0,
                    PaperDetailActivity.paperData.getShowType()));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
