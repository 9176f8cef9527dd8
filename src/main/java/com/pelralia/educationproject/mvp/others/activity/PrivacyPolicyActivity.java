/*
 * Shows a privacy policy screen, titled from a string resource, built from a layout that holds a
 * WebView.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.webkit.WebView;

import com.pelralia.educationproject.base.BaseActivity;
import com.xinminshi.education.R;

public class PrivacyPolicyActivity extends BaseActivity {


    @Override
    protected void initView() {
        initTitle(R.string.activity_privacy_policy);
        WebView webView = findViewById(R.id.webView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }
}
