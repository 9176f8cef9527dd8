/*
 * Receives the article category list loaded by CourseListPresenter and forwards it to that
 * presenter's view. On failure it shows the message as a toast.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ArticleCategoryBean;
import common.log.util.LogUtils;

import java.util.List;

class ArticleCategoryObserver extends BaseObserver<List<ArticleCategoryBean>> {
    final CourseListPresenter presenter;

    ArticleCategoryObserver(CourseListPresenter presenter, BaseView view, boolean showProgress) {
        super(view, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ArticleCategoryBean> list) {
        // Delivery is skipped when the presenter reports no view, so a response that arrives late
        // does not call into a missing screen.
        if (presenter.isViewNull()) return;
        presenter.getView().setArticleCategoryList(list);
    }

    @Override
    public void onError(int type, String message) {
        // The error is logged before the view check, so it is recorded even when no view remains.
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(message);
    }
}
