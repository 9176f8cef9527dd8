package com.pelralia.educationproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Web view with a thin progress bar along its top edge while a page loads (when showProgress is
 * on, the default). Links open in this same view.
 */
public class MyWebView extends WebView {

    /**
     * Whether the progress bar appears while loading. The progress value is kept either way.
     */
    boolean showProgress = true;
    ProgressBar progressBar;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new ProgressWebChromeClient(this));
        setWebViewClient(new LinkWebViewClient(this));
    }
}
