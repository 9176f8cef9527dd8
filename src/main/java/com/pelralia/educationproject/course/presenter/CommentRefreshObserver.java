package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import b.g.b.a_2;

/**
 * Handles the reply to the updateComment request that loadCourseList sends.
 */
class CommentRefreshObserver extends BaseObserver<String> {
    final CommentPresenter presenter;

    CommentRefreshObserver(CommentPresenter presenter, BaseView view, boolean isShowDialog) {
        super(view, isShowDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String o) {
        a_2.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        // On success the server text is toasted before showLoading(true). Errors only show the
        // message.
        presenter.getView().showToast(o);
        presenter.getView().showLoading(true);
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
