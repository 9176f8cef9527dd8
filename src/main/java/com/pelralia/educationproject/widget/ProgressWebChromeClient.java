/*
 * Drives the MyWebView progress bar from page-load progress. When showProgress is set, the bar is
 * shown while a page loads and hidden at 100.
 */
package com.pelralia.educationproject.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
	final MyWebView webView;

	ProgressWebChromeClient(MyWebView webView) {
		this.webView = webView;
	}

	 @Override
	 public void onProgressChanged(WebView view, int newProgress)
	 {
		 if(newProgress == 100)
		 {
			 // 加载完毕，进度条消失
			 if(webView.showProgress)
				 webView.progressBar.setVisibility(View.GONE);
		 }
		 else
		 {
			 // 更新进度
			 if(webView.showProgress)
				 webView.progressBar.setVisibility(View.VISIBLE);
			 // The progress value is updated even when showProgress is false; the bar's visibility
			 // is then left unchanged.
			 webView.progressBar.setProgress(newProgress);
		 }
	 }
}
