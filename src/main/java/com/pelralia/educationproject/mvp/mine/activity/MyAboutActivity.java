/*
 * Shows the about screen, setting its title and inflating a fixed layout with no other behavior.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.pelralia.educationproject.base.BaseActivity;
import com.xinminshi.education.R;

/**
 * <p>
 * 用途   关于界面<br/>
 */

public class MyAboutActivity extends BaseActivity {

    //下载地址
    private static final String DOWNLOAD_URL = "https://download.example/AppDownload.html";

    @Override
    protected void initView() {
        initTitle("关于");
    }

    @Override
    public int getLayoutId() {
        // All content shown comes from this layout.
        return R.layout.activity_my_about;
    }
}
