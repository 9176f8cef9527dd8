/*
 * Forwards the result of an article list request to ArticleListPresenter's view. The success and
 * failure paths are told apart by the boolean passed to showArticleList.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ArticleBean;
import common.log.util.LogUtils;

import java.util.List;

class ArticleListObserver extends BaseObserver<List<ArticleBean>> {
    final ArticleListPresenter presenter;

    ArticleListObserver(ArticleListPresenter presenter, BaseView view, boolean showProgress) {
        super(view, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ArticleBean> list) {
        if (presenter.isViewNull()) return;
        // The true flag marks a successful load; the list goes through exactly as parsed.
        presenter.getView().showArticleList(true, list);
    }

    @Override
    public void onError(int type, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(message);
        // After the toast, the view gets false and null, so it can end its loading state without
        // data.
        presenter.getView().showArticleList(false, null);
    }
}
