/*
 * Observer for clearErrorQuestion replies from ErrorQuestionPresenter. On success it toasts the
 * returned message and calls clearErrorQuestions on the view. On error it only toasts, and
 * clearErrorQuestions is not called. Nothing reaches the view when isViewNull is true.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class ResultStringObserver extends BaseObserver<String> {
    final ErrorQuestionPresenter presenter;

    ResultStringObserver(ErrorQuestionPresenter presenter, BaseView baseView, boolean withLoading) {
        super(baseView, withLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String msg) {
        common.log.util.LogUtils.d("onSuccess==" + msg);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(msg);
        presenter.getView().clearErrorQuestions();
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(errorMsg);
    }
}
