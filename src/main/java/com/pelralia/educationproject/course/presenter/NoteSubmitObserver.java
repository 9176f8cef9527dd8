/*
 * Handles the result of NotePresenter.saveCourseNote. On success it ignores the returned String
 * and calls the view's submitCourseStudyNote; on failure it shows the error message. Each callback
 * logs first and returns before any view call when the presenter reports the view as null.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

class NoteSubmitObserver extends BaseObserver<String> {
    final NotePresenter presenter;

    NoteSubmitObserver(NotePresenter presenter, BaseView view, boolean isShowDialog) {
        super(view, isShowDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String o) {
        LogUtils.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().submitCourseStudyNote();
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
