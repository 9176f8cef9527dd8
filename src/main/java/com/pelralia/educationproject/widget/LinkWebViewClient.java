/*
 * Keeps link navigation inside the web view: each requested URL is loaded in the same view, and
 * true is returned so WebView treats the load as handled here.
 */
package com.pelralia.educationproject.widget;

class LinkWebViewClient extends android.webkit.WebViewClient {
	final MyWebView webView;

	LinkWebViewClient(MyWebView webView) {
		this.webView = webView;
	}

	 @Override
	 public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url)
	 {
		 view.loadUrl(url);
		 return true;
	 }
}
