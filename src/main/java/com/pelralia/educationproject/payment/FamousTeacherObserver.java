/*
 * Delivers the famous teacher lecture list from HomeCoursePresenter.onDataFailed to the view
 * through setFamousTeacherLectureList with true. On error it shows the message as a toast and then
 * calls the same setter with false and null.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.LectureBean;

import java.util.List;

class FamousTeacherObserver extends BaseObserver<List<LectureBean>> {
    final HomeCoursePresenter presenter;

    FamousTeacherObserver(HomeCoursePresenter presenter, BaseView baseView, boolean isLoadingView) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LectureBean> lectureBeans) {
        common.log.util.LogUtils.d("onSuccess==" + lectureBeans);
        if (presenter.isViewNull()) {
            return;
        }
        // The list goes to the view as received, with no null or empty check here.
        presenter.getView().setFamousTeacherLectureList(true, lectureBeans);
    }

    @Override
    public void onError(int errorCode, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
        presenter.getView().setFamousTeacherLectureList(false, null);
    }
}
