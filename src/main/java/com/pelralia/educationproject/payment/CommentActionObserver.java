/*
 * Handles the reply to CommentPresenter.onRequestFailure, which posts to addStudentToFavorite. It
 * carries the list position it was created with, so success can mark that index as selected;
 * failure shows the message instead.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class CommentActionObserver extends BaseObserver<String> {
    /**
     * Captured at construction, so each request remembers its own row even when several are in
     * flight.
     */
    final int position;
    final CommentPresenter presenter;

    CommentActionObserver(CommentPresenter presenter, BaseView baseView, boolean isLoadingView, int position) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(String s) {
        common.log.util.LogUtils.d("onSuccess==" + s);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setSelectedIndex(position);
    }

    @Override
    public void onError(int errorCode, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
    }
}
