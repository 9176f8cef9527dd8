/*
 * Logs every URL that a WebViewActivity's WebView is about to navigate to, without intercepting
 * any of them.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {

    /**
     * 宿主 Activity。
     */
    final WebViewActivity activity;

    WebViewUrlClient(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载新的网页时执行此回调，返回 false 交给 WebView 自行加载。
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        common.log.util.LogUtils.d("url=====" + url);
        return false;
    }

}
