/*
 * Receives the String result of CommentPresenter.addToFavorite. On success it toggles the like
 * state of the row at the stored position and shows the message. Errors only show a toast.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

class CommentPositionObserver extends BaseObserver<String> {
    final CommentPresenter presenter;
    /**
     * This row index is fixed when the request is made and is not checked again. It points into
     * the list as it stood at that moment.
     */
    final int position;

    CommentPositionObserver(CommentPresenter presenter, BaseView view, boolean isShowDialog, int position) {
        super(view, isShowDialog);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(String o) {
        LogUtils.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().toggleLike(position);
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
