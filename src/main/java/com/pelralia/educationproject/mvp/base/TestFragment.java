/*
 * Test fragment that fills a RecyclerView with twenty blank ProductDetailBean rows in a
 * CourseSearchAdapter and paints its text view a random color. newInstance stores a message and a
 * position in the arguments bundle. Both lazyInit and onResume log these values, which shows when
 * each callback fires for a given page.
 */
package com.pelralia.educationproject.mvp.base;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.xinminshi.education.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.log.util.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.adapter.CourseSearchAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestFragment extends BaseFragment {
    private int position;


    /**
     * Arguments go in a Bundle so they survive the system recreating the fragment; they are read
     * back with the same keys.
     */
    public static TestFragment newInstance(String msg, int position) {

        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentViewLayoutId() {
        return com.xinminshi.education.R.layout.fragment_test;
    }

    @Override
    public void initView() {
        // Each channel comes from a fresh Random, and nextInt(255) gives 0 to 254, so the
        // background differs between instances.
        int rgb = Color.rgb(new Random().nextInt(255), new Random().nextInt(255), new Random().nextInt(255));
        findViewById(R.id.text).setBackgroundColor(rgb);
        ((TextView) findViewById(R.id.text)).setText("textString");
        RecyclerView recyclerView = findViewById(com.xinminshi.education.R.id.recyclerView);
        BaseQuickAdapter<ProductDetailBean, BaseViewHolder> adapter = new CourseSearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Twenty empty beans give the adapter rows to bind without any network data.
        List<ProductDetailBean> productDetailBeans = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            productDetailBeans.add(new ProductDetailBean());
        }
        adapter.setNewData(productDetailBeans);
    }

    @Override
    public void lazyInit() {
        // getArguments is null when the fragment was built without newInstance, so that case gets
        // its own log line.
        if (getArguments() != null)
            LogUtils.d("TestFragment position====" + getArguments().getString("msg") + "fragment的" + getArguments().getInt("position"));
        else
            LogUtils.d("TestFragment position====");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null)
            LogUtils.d("TestFragment position====" + getArguments().getString("msg") + "fragment的" + getArguments().getInt("position"));
        else
            LogUtils.d("TestFragment position====");
    }
}
