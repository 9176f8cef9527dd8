/*
 * Receives the String result of the reply request sent by CommentPresenter.submitComment and
 * reports it on the presenter's view. Both callbacks log first, then return early when the
 * presenter says the view is null, so a detached view is never called.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

class CommentActionObserver extends BaseObserver<String> {
    final CommentPresenter presenter;

    CommentActionObserver(CommentPresenter presenter, BaseView view, boolean isShowDialog) {
        super(view, isShowDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String o) {
        LogUtils.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        // finishRefresh2(true) runs before the toast and only on success; a failed reply only
        // shows the error message.
        presenter.getView().finishRefresh2(true);
        presenter.getView().showToast(o);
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
