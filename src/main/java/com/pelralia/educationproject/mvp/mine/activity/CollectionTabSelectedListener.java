/*
 * Moves the collection screen's view pager to the page whose index equals the selected tab's
 * position. Unselect and reselect events do nothing.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager on the selected collection tab.
 */
class CollectionTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MyCollectionActivity activity;

    CollectionTabSelectedListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // This only works if tab order matches page order: tab 2 opens page 2.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
