/*
 * Delivers the solution list reply to SolutionListPresenter's view: true with the list on success,
 * or a toast plus false and null on error.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.SolutionBean;

import java.util.List;

import common.log.util.LogUtils;

/**
 * 解答列表观察者
 */
class SolutionListObserver extends BaseObserver<List<SolutionBean>> {
    SolutionListPresenter presenter;

    SolutionListObserver(SolutionListPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<SolutionBean> infosList) {
        LogUtils.d("onSuccess==" + infosList);
        // Both callbacks return early when the view is gone, so a reply that arrives after the
        // view is detached is dropped.
        if (presenter.isViewNull()) return;
        presenter.getView().setSolutionList(true, infosList);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(msg);
        presenter.getView().setSolutionList(false, null);
    }
}
