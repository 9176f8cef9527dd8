/*
 * Shows one news article: its title in a text view and its HTML body in a WebView. The article is
 * loaded by the id passed as the "ArticleId" intent extra. A companion WebChromeClient reads this
 * activity's article and downloadButton fields to decide whether the attachment download button is
 * shown. Tapping that button downloads the article's attachment file.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.view.View;
import android.webkit.WebView;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.mvp.contract.ArticleDetailContract;
import com.pelralia.educationproject.mvp.presenter.ArticleDetailPresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.xinminshi.education.R;

//文章详情
public class ArticleDetailActivity extends BaseMvpActivity<ArticleDetailPresenter> implements ArticleDetailContract.ArticleDetailView {
    private WebView webView;
    /**
     * Package-private so ArticleDetailWebChromeClient can read it while the page loads.
     */
    ArticleBean article;
    View downloadButton;

    @Override
    protected void initView() {
        initTitle("新闻资讯");
        webView = findViewById(R.id.webView);
        webView.setWebChromeClient(new ArticleDetailWebChromeClient(this));
        downloadButton = findViewByIdAndClickListener(R.id.btn_zip_download);
        mPresenter.loadArticleDetail(true, getIntent().getStringExtra("ArticleId"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_zip_download) {
            StringUtils.downloadFile(mContext, article.getAttachFileKeyUrl());
        }
    }

    @Override
    public void setArticleDetail(ArticleBean articleBean) {
        if (articleBean == null) return;
        // Stored before the HTML is loaded, because the chrome client reads this field once load
        // progress passes 80.
        article = articleBean;
        setText(R.id.tv_info_title, articleBean.getTitle());
        WebViewUtils.loadHtml(webView, articleBean.getAppDescriptionStr());
    }

    @Override
    protected ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail_layout;
    }
}
