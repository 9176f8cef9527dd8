/*
 * Shows the user's collected items on two tabs, courses and teachers, each a fragment in a
 * ViewPager linked to a TabLayout. Tab titles come from a string array resource. The top-right
 * title button asks the fragment on the current page to show its clear-all dialog.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.mine.fragment.BaseCollectionFragment;
import com.pelralia.educationproject.mvp.mine.fragment.CollectionCourseFragment;
import com.pelralia.educationproject.mvp.mine.fragment.CollectionTeacherFragment;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    ViewPager viewPager;
    private TabLayout tabLayout;
    private List<BaseFragment> fragments;

    @Override
    protected void initView() {
        initTitle(R.string.activity_title__my_collection, R.string.my_collection_top_right);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        initFragments();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // Titles are matched to fragments by position, so the array's order must follow the
        // course-then-teacher order below.
        List<String> listStr = Arrays.asList(getResources().getStringArray(R.array.collectionArrays));
        fragments = new ArrayList<>();
        fragments.add(new CollectionCourseFragment());
        fragments.add(new CollectionTeacherFragment());
        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, listStr);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both fragments alive, so the fragment fetched in
        // onClick is always created.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // This listener is added alongside the one setupWithViewPager installs.
        tabLayout.addOnTabSelectedListener(new CollectionTabSelectedListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cast needs every page to be a BaseCollectionFragment. The index is made 1-based,
            // so the course tab passes 1 and the teacher tab passes 2.
            case R.id.tv_right:
                ((BaseCollectionFragment) fragments.get(viewPager.getCurrentItem())).showClearAllDialog(viewPager.getCurrentItem()+1);
                break;
        }
    }
}
