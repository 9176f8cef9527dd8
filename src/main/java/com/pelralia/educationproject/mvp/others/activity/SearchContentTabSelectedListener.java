package com.pelralia.educationproject.mvp.others.activity;

import com.google.android.material.tabs.TabLayout;

/**
 * Switching tabs searches the newly selected tab for the text in the search box. It is not a new
 * search, so a tab that already shows results for that text keeps them.
 */
class SearchContentTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final SearchContentActivity activity;

    SearchContentTabSelectedListener(SearchContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.searchCurrentTab(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
