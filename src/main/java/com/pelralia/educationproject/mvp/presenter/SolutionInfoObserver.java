/*
 * Delivers the single-solution reply from SolutionPresenter.loadSolutionInfo to the view, passing
 * true with the bean on success.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.SolutionBean;

import common.log.util.LogUtils;

/**
 * 查询解答观察者
 */
class SolutionInfoObserver extends BaseObserver<SolutionBean> {
    SolutionPresenter presenter;

    SolutionInfoObserver(SolutionPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SolutionBean solutionBean) {
        LogUtils.d("onSuccess==" + solutionBean);
        if (presenter.isViewNull()) return;
        presenter.getView().setSolutionInfo(true, solutionBean);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) return;
        // On error only a toast is shown. setSolutionInfo is not called with false, unlike
        // SolutionListObserver, which reports failure to its view.
        presenter.getView().showToast(msg);
    }
}
