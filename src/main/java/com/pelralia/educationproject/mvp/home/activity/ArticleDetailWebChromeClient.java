/*
 * Reveals the article screen's download button once the page is over 80 percent loaded, and only
 * when the current article has a non-empty attachment URL; otherwise the button is hidden.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ArticleDetailWebChromeClient extends WebChromeClient {
    final ArticleDetailActivity activity;

    ArticleDetailWebChromeClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs 0 to 100, so this can fire several times (e.g. at 90 and 100); each call
        // sets the same visibility again.
        if (newProgress > 80) {
            activity.downloadButton.setVisibility(activity.article.getAttachFileKeyUrl() != null && activity.article.getAttachFileKeyUrl().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
