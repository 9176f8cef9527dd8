/*
 * Shows the user's coupons in tabs, one MyCouponListFragment for each title in the
 * tabMyCouponArrays resource. The pager and tab bar are linked, so swiping and tapping stay in
 * step.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.mine.fragment.MyCouponListFragment;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCouponListActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void initView() {
        initTitle(R.string.mine_my_coupon);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.tabMyCouponArrays));
        List<BaseFragment> myCouponListFragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each fragment gets its 1-based position; with three titles the fragments receive 1,
            // 2 and 3.
            myCouponListFragments.add(MyCouponListFragment.newInstance(i + 1));
        }
        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), myCouponListFragments, list);
        viewPager.setAdapter(adapter);
        // Every page is kept in memory, so switching tabs does not rebuild the lists.
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_list_layout;
    }
}
