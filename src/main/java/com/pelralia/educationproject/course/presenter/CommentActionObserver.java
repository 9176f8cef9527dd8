package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import b.g.b.a_2;

/**
 * Handles the reply to submitting a comment. The returned string is shown as a toast.
 */
class CommentActionObserver extends BaseObserver<String> {
    final CommentPresenter presenter;

    CommentActionObserver(CommentPresenter presenter, BaseView view, boolean isShowDialog) {
        super(view, isShowDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String o) {
        a_2.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        // finishRefresh2 is called only on success; an error only shows the message.
        presenter.getView().finishRefresh2(true);
        presenter.getView().showToast(o);
    }

    @Override
    public void onError(int code, String message) {
        a_2.d("onError==" + message);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(message);
    }
}
