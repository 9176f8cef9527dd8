/*
 * Displays either a remote page or an HTML string in a WebView. come packs a title, an isHtmlStr
 * flag and the content into the Intent, and initView reads them back, configures the WebView and
 * loads the content. The flag also picks the extra key, "HtmlStr" or "url", so sender and reader
 * must agree on it. Page-loading and progress clients are attached before anything loads, and the
 * back key walks the WebView history before leaving the screen.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.xinminshi.education.R;

public class WebViewActivity extends BaseActivity {
    ProgressBar progressBar;

    /**
     * Dereferences webView, so it must run after initView has looked the view up.
     */
    private void initWebSettings() {
        webView.setWebViewClient(new WebViewUrlClient(WebViewActivity.this));
        WebSettings webSetting = webView.getSettings();//设置webview属性
        webSetting.setJavaScriptEnabled(true);  // 设置页面可与js交互使用
        webSetting.setLoadWithOverviewMode(true);
        // With wide viewport off, the page's layout width follows the WebView's own width instead
        // of a viewport meta tag.
        webSetting.setUseWideViewPort(false);
        // 设置WebChromeClient类
        webView.setWebChromeClient(new WebViewProgressClient(this));
    }
    
    public static void come(Context mContext, String title, boolean isHtmlStr, String content) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isHtmlStr", isHtmlStr);
        intent.putExtra(isHtmlStr ? "HtmlStr" : "url", content);
        LogUtils.d("isHtmStr======" + isHtmlStr);
        LogUtils.d("content======" + content);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        initTitle(getIntent().getStringExtra("title"));
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        // Defaults to false, so an Intent without the flag is treated as a URL load.
        boolean isHtmlStr = getIntent().getBooleanExtra("isHtmlStr", false);
        //初始化webview设置
        initWebSettings();
        if (isHtmlStr) {
            WebViewUtils.loadHtml(webView, getIntent().getStringExtra("HtmlStr"));
        } else {
            String url = getIntent().getStringExtra("url");
            // JavaScript is already on from initWebSettings; this branch also lets scripts open
            // windows without a user gesture.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.loadUrl(url);

        }
    }

    /**
     * Assigned in initView and read by initWebSettings and onKeyDown.
     */
    private WebView webView;

    /***
     * 设置回退
     * 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through the WebView's history and consumes the event; with no
        // history left, the activity finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { // 表示按返回键 时的操作
            LogUtils.d("webView.canGoBack()======" + webView.canGoBack());
            if (webView.canGoBack()) {
                webView.goBack();//后退
                return true;// 已处理
            } else
                finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_layout;
    }
}
