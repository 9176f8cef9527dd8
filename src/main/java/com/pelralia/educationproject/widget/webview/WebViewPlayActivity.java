/*
 * Shows a web page in a full-screen web view, used here for replay playback. The caller passes the
 * page address as the "url" extra through come; initView configures the view and loads that
 * address. The activity's lifecycle and back key are forwarded to the web view.
 */
package com.pelralia.educationproject.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelralia.educationproject.base.BaseActivity;
import com.xinminshi.education.R;

/**
 * Plays a replay whose address is a web page (a course's ReplayUrl) in a web view, with
 * JavaScript on and media allowed to start without a tap. Back steps through the page history
 * before closing.
 */
public class WebViewPlayActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    public static void come(Context context, String url) {
        Intent intent = new Intent(context, WebViewPlayActivity.class);
        // The key must match the getStringExtra call in initView.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    protected void initView() {
        // Starts with an empty title, which onReceivedTitle then fills with the page's own title.
        initTitle("");
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar shows while the page loads and hides once progress reaches 100.
                    progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setText(R.id.tv_title, title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history; only when there is no history left does it reach the
        // activity and close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Forwards the pause so the web view suspends what it can while the activity is
            // hidden; onResume resumes it.
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the web view's resources when the activity ends, before the base class's
            // teardown.
            webView.destroy();
        }
        super.onDestroy();
    }
}
