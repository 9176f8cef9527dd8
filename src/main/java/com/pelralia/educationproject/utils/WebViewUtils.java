package com.pelralia.educationproject.utils;

import android.webkit.WebView;

/**
 * Shows server HTML fragments (course intros, articles, messages, answers) in a WebView, scaled to
 * the screen width.
 */
public class WebViewUtils {
    private WebViewUtils() {
    }

    /**
     * Wraps the fragment in a page whose images and tables never exceed the view's width. A null
     * fragment shows an empty page.
     */
    public static void loadHtml(WebView webView, String html) {
        if (webView == null) {
            return;
        }
        String page = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}table{max-width:100%;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
