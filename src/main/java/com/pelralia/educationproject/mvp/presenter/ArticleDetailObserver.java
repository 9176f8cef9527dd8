/*
 * Receives the result of a single article request and passes it to the presenter's view. On
 * success the view gets the article; on failure it gets the error message as a toast.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ArticleBean;

class ArticleDetailObserver extends BaseObserver<ArticleBean> {
    private final ArticleDetailPresenter presenter;

    ArticleDetailObserver(ArticleDetailPresenter presenter, BaseView baseView, boolean showProgress) {
        super(baseView, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ArticleBean article) {
        common.log.util.LogUtils.d("onSuccess==" + article);
        // The view may be released before the response arrives, so both callbacks return without
        // touching it in that case. The log call still runs.
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setArticleDetail(article);
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(errorMsg);
    }
}
