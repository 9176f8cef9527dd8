/*
 * Hosts two tabs, StudyTabChildFragment and the practice list, in a ViewPager linked to a
 * TabLayout. When no user is logged in, the pager is replaced by a login prompt. Tab titles come
 * from a string-array resource and are paired with the fragments by position, so their order must
 * match. onResume checks the login state again on every return, so the view switches once the user
 * logs in.
 */
package com.pelralia.educationproject.mvp.study.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.others.activity.SearchContentActivity;
import com.pelralia.educationproject.mvp.practice.fragment.TabStudyPracticeListFragment;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabStudyFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_study_layout;
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        findViewByIdAndCheckLoginClickListener(R.id.btn_login);
        findViewByIdAndClickListener(R.id.btn_search);

        // For guests the pager is hidden and the prompt shown, but setupViewPager still runs, so
        // the tabs exist once a later resume reveals the pager.
        if (!UserUtils.isLoggedIn()) {
            viewPager.setVisibility(View.GONE);
            findViewById(R.id.ll_login_content).setVisibility(View.VISIBLE);
        }
        setupViewPager();
    }

    /**
     * 使用ViewPager适配器，关联
     */
    private void setupViewPager() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(StudyTabChildFragment.newInstance());
        fragments.add(TabStudyPracticeListFragment.newInstance());
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.tabStudyArrays));
        // The child fragment manager is used because the pages are nested inside this fragment.
        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(this.getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewPager is assigned only in initView, so a resume before that returns early.
        if (viewPager == null) {
            return;
        }
        boolean loggedIn = UserUtils.isLoggedIn();
        viewPager.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_login_content).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            gotoActivity(SearchContentActivity.class);
        }

    }
}
