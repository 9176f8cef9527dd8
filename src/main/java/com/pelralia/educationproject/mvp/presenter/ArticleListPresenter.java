/*
 * Loads an article list for the view by posting the criteria as a request body and handing the
 * parsed rows to ArticleListObserver.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.ArticleContract;

public class ArticleListPresenter extends BasePresenter<ArticleContract.ArticleView> implements ArticleContract.ArticlePresenter {
    public ArticleListPresenter(ArticleContract.ArticleView view) {
        super(view);
    }

    @Override
    public void loadArticleList(boolean isShowDialog, String criteria) {
        // JsonType.ROWS tells addDisposable how to unwrap the response, and the subscription is
        // registered there together with the observer that reports to the view.
        addDisposable(getApi().getArticleList(getRequestBody(criteria)), BasePresenter.JsonType.ROWS, new ArticleListObserver(this, getView(), isShowDialog));
    }
}
