package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

/**
 * Reports the result of a question save request for PaperPresenter2. On success the reply text is
 * only logged, and the view's submitQuestionSave() is called with no arguments. On error the
 * message is toasted.
 */
class QuestionSaveObserver extends BaseObserver<String> {
    final PaperPresenter2 presenter;

    QuestionSaveObserver(PaperPresenter2 paperPresenter2, BaseView baseView, boolean isShowLoading) {
        super(baseView, isShowLoading);
        this.presenter = paperPresenter2;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().submitQuestionSave();
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().showToast(message);
    }
}
