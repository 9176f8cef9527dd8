/*
 * Starts the article detail request for one id and hands the response to an ArticleDetailObserver
 * bound to this presenter and its view.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.ArticleDetailContract;

public class ArticleDetailPresenter extends BasePresenter<ArticleDetailContract.ArticleDetailView> implements ArticleDetailContract.ArticleDetailPresenter {

    public ArticleDetailPresenter(ArticleDetailContract.ArticleDetailView view) {
        super(view);
    }


    @Override
    public void loadArticleDetail(boolean showLoading, String id) {

        // The request body is built from an empty string while the id goes as its own argument.
        // The response is registered with JsonType.ARTICLE handling.
        addDisposable(getApi().getArticle(id, getRequestBody("")), JsonType.ARTICLE, new ArticleDetailObserver(this, getView(), showLoading));
    }
}
