/*
 * Shows search results in two tabs, each a SearchContentFragment created with its tab index and
 * the query received from SearchActivity. Tab changes and editor actions go to listener objects
 * that hold this activity. searchCurrentTab sends the current field text to the fragment of the
 * selected tab.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.home.fragment.SearchContentFragment;
import com.pelralia.educationproject.widget.ClearEditText;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchContentActivity extends BaseActivity {

    ClearEditText searchEdit;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SearchContentFragment firstFragment;
    private SearchContentFragment secondFragment;

    final void searchCurrentTab(boolean isNewSearch) {
        // Position 0 goes to the first fragment and any other position goes to the second,
        // matching the two pages set up in initView.
        if (tabLayout.getSelectedTabPosition() == 0) {
            firstFragment.search(searchEdit.getTextString(), isNewSearch);
        } else {
            secondFragment.search(searchEdit.getTextString(), isNewSearch);
        }
    }

    private void bindListeners() {
        tabLayout.addOnTabSelectedListener(new SearchContentTabSelectedListener(this));
        searchEdit.setOnEditorActionListener(new SearchContentEditorActionListener(this));
    }

    @Override
    protected void initView() {
        // If the extra is missing the query is null, and null is passed to the field and to both
        // fragments.
        String searchContent = getIntent().getStringExtra("search_content");
        findViewByIdAndClickListener(R.id.btn_cancel);
        searchEdit = (ClearEditText) findViewById(R.id.et_search);
        searchEdit.setText(searchContent);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        List<BaseFragment> fragments = new ArrayList<>();
        // The fragments are kept in fields as well as in the list, so searchCurrentTab can reach
        // them directly.
        firstFragment = SearchContentFragment.newInstance(0, searchContent);
        secondFragment = SearchContentFragment.newInstance(1, searchContent);
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        // Tab titles come from tabSearchArrays in page order, so the array needs one entry per
        // fragment.
        List<String> tabTitles = Arrays.asList(getResources().getStringArray(R.array.tabSearchArrays));
        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Listeners are bound only after tabLayout and searchEdit are assigned, because
        // searchCurrentTab reads both.
        bindListeners();
        placeholderSetup();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void placeholderSetup() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_content_layout;
    }
}
