/*
 * Receives the famous-teacher lecture list reply and hands it to FamousTeacherPresenter's view:
 * true with the list on success, false with null on error.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.LectureBean;

import java.util.List;

import common.log.util.LogUtils;

/**
 * 名师推荐列表观察者
 */
class FamousTeacherObserver extends BaseObserver<List<LectureBean>> {
    FamousTeacherPresenter presenter;

    FamousTeacherObserver(FamousTeacherPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LectureBean> lectureBeans) {
        LogUtils.d("onSuccess==" + lectureBeans);
        // Both callbacks check isViewNull first, so a reply that arrives after the view is gone is
        // dropped instead of touching it.
        if (presenter.isViewNull()) return;
        presenter.getView().setFamousTeacherLectureList(true, lectureBeans);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(msg);
        // The failure is reported twice: a toast with the server message, then a false flag with a
        // null list, which the view must handle.
        presenter.getView().setFamousTeacherLectureList(false, null);
    }
}
