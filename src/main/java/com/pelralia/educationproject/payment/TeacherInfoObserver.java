/*
 * Passes the teacher details from TeacherPresenter.onUnfavoriteResult, a getTeacherInfo call, to
 * the view's setTeacherInfo, or toasts the error message. Failure makes no second view call.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

class TeacherInfoObserver extends BaseObserver<TeacherBean> {
    final TeacherPresenter presenter;

    TeacherInfoObserver(TeacherPresenter presenter,BaseView baseView, boolean isLoadingView) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TeacherBean teacherBean) {
        common.log.util.LogUtils.d("onSuccess==" + teacherBean);
        if (presenter.isViewNull()) {
            return;
        }
        // The bean goes to the view as received, with no null check here.
        presenter.getView().setTeacherInfo(teacherBean);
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
