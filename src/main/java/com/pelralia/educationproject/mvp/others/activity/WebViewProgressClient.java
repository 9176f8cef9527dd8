/*
 * Mirrors the load progress of a WebViewActivity page onto that activity's progressBar. Values
 * below 100 show the bar and move it, while 100 hides it but keeps its layout space. Each progress
 * value is also logged.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewProgressClient extends WebChromeClient {

    /**
     * 表示宿主 Activity，在回调中需要更新自身的 UI。
     */
    final WebViewActivity activity;

    WebViewProgressClient(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * 监听网页的加载进度，在进度变化时执行。
     * @param view        新进度对应的 WebView。
     * @param newProgress 新的进度值，范围在 0 到 100 之间。
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      common.log.util.LogUtils.d("onProgressChanged=====" + newProgress);

        // 百分比为 100 时，表示加载完毕，此时进度条应当消失。
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            // 激活进度条，并更新进度到对应的位置上。
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

}
