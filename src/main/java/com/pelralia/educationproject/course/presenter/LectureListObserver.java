/*
 * Receives the lecture list requested by LecturePresenter.loadLectures and passes it unchanged to
 * setFamousTeacherLectureList with true. On error it shows a toast and calls the same setter with
 * false and null, so the view hears about failed loads too. Each callback returns early if the
 * view is gone.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.LectureBean;

import common.log.util.LogUtils;

import java.util.List;

class LectureListObserver extends BaseObserver<List<LectureBean>> {
    final LecturePresenter presenter;

    LectureListObserver(LecturePresenter presenter, BaseView view, boolean isShowDialog) {
        super(view, isShowDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LectureBean> o) {
        LogUtils.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setFamousTeacherLectureList(true, o);
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(message);
        presenter.getView().setFamousTeacherLectureList(false, null);
    }
}
