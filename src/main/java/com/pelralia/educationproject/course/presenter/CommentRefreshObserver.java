/*
 * Receives the String result of a question being asked and reports it on the presenter's view. On
 * success it shows the message as a toast and then calls showLoading(true). On error it only shows
 * a toast. Both callbacks log and return early when the view is gone.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

/**
 * Handles the reply to the askCourseQuestion request that askQuestion sends.
 */
class CommentRefreshObserver extends BaseObserver<String> {
    final CommentPresenter presenter;

    CommentRefreshObserver(CommentPresenter presenter, BaseView view, boolean isShowDialog) {
        super(view, isShowDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String o) {
        LogUtils.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(o);
        presenter.getView().showLoading(true);
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(message);
    }
}
