/*
 * Receives the study note list requested by NotePresenter.loadCourseNotes and gives it unchanged
 * to showCourseNotes with true. On error it shows a toast and calls showCourseNotes(false, null),
 * so the view is told of the failed load as well. Both callbacks stop if the view is gone.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.NoteBean;

import common.log.util.LogUtils;

import java.util.List;

class NoteListObserver extends BaseObserver<List<NoteBean>> {
    final NotePresenter presenter;

    NoteListObserver(NotePresenter presenter, BaseView view, boolean isShowDialog) {
        super(view, isShowDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<NoteBean> o) {
        LogUtils.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showCourseNotes(true, o);
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(message);
        presenter.getView().showCourseNotes(false, null);
    }
}
