/*
 * Test screen with a fixed title that loads the fragment_test layout and sets up its
 * MineScrollView with parallax, zoom, a sensitivity of 1.5 and a zoom time of 500.
 */
package com.pelralia.educationproject.mvp.base;

import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.widget.MineScrollView;
import com.xinminshi.education.R;

public class TestActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
        initTitle("测试");
        MineScrollView mineScrollView = findViewById(R.id.mineScrollView);

        mineScrollView.setIsParallax(true);
        mineScrollView.setIsZoomEnable(true);
        mineScrollView.setSensitive(1.5f);
        mineScrollView.setZoomTime(500);
    }
}
