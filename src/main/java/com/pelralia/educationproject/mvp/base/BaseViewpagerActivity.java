/*
 * Base activity for a tabbed ViewPager screen. Subclasses give a string-array resource of tab
 * titles and a fragment list. initView joins them in a DefaultViewPagerAdapter and binds the
 * TabLayout to the pager.
 */
package com.pelralia.educationproject.mvp.base;

import androidx.annotation.ArrayRes;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.base.BaseFragment;
import com.xinminshi.education.R;

import java.util.Arrays;
import java.util.List;

public abstract class BaseViewpagerActivity extends BaseActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_default_viewpager_layout;
    }

    public abstract @ArrayRes
    int getStringArray();

    public abstract List<BaseFragment> geFragmentList();

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        TabLayout tabLinear = findViewById(R.id.tabLayout);
        List<String> stringList = Arrays.asList(getResources().getStringArray(getStringArray()));
        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(),geFragmentList(),stringList);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the number of titles, so every tab's fragment is kept alive
        // once created and switching tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(stringList.size());
        tabLinear.setupWithViewPager(viewPager);
    }

}
