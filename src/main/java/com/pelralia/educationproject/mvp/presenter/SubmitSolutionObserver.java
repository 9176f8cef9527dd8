/*
 * Handles the submit-solution reply. On success it toasts the returned string and tells the view
 * the submission succeeded; on error it only toasts the message.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

/**
 * 提交解答观察者
 */
class SubmitSolutionObserver extends BaseObserver<String> {
    SolutionPresenter presenter;

    SubmitSolutionObserver(SolutionPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        LogUtils.d("onSuccess==" + s);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(s);
        // In this observer addSolutionStudentProject is called only with true, so the view learns
        // of a failure only through the toast.
        presenter.getView().addSolutionStudentProject(true);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(msg);
    }
}
