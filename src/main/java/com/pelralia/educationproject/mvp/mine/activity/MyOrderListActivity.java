/*
 * Shows orders in tabbed pages, and the right title button switches the whole set between two
 * order kinds, tabType 1 and 3. showTabs rebuilds the fragments, the adapter and the tab link each
 * time. onActivityResult passes a returned orderId to clearInvoiceFlag on every current
 * MyOrderFragment.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.mine.fragment.MyOrderFragment;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOrderListActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Only 1 and 3 are used. onClick flips between them, and the tips text follows the value.
     */
    private int tabType = 1;
    private TextView tipsView;
    /**
     * Replaced on each showTabs call, so onActivityResult reaches only the pages currently set on
     * the pager.
     */
    private List<BaseFragment> fragments;
    private String orderTypeTitle;

    @Override
    protected void initView() {
        initTitle(R.string.mine_my_order);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        findViewByIdAndClickListener(R.id.iv_right);
        tipsView = findViewById(com.telvatia.polyvcloudlib.R.id.tv_tips);
        showTabs(tabType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            String orderId = data.getStringExtra("orderId");
            if(!TextUtils.isEmpty(orderId)){
                for (BaseFragment fragment : fragments) {
                    if(fragment!=null&&fragment instanceof MyOrderFragment){
                        ((MyOrderFragment) fragment).clearInvoiceFlag(orderId);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_right) {
            tabType = tabType == 1 ? 3 : 1;
            showTabs(tabType);
        }
    }

    private void showTabs(int tabType) {
        if (tabType == 1) {
            tipsView.setText("题库切换");
        } else if (tabType == 3) {
            tipsView.setText("课程切换");
        }
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.tabMyOrderArrays));
        fragments = new ArrayList<>();
        // The three pages are created with 0, 2 and 3 as the second argument, from left to right.
        fragments.add(MyOrderFragment.newInstance(tabType, 0));
        fragments.add(MyOrderFragment.newInstance(tabType, 2));
        fragments.add(MyOrderFragment.newInstance(tabType, 3));
        DefaultViewPagerAdapter mAdapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);
        // A limit equal to the title count keeps every page retained, since no page is further
        // away than that, so pages do not reload when swiping.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list_layout;
    }
}
