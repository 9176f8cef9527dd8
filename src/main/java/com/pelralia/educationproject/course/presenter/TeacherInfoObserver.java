/*
 * Completes TeacherPresenter.loadTeacherInfo. It gives the decoded TeacherBean to setTeacherInfo
 * or the error message to showToast, and only logs once isViewNull is true.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

class TeacherInfoObserver extends BaseObserver<TeacherBean> {
    private final TeacherPresenter presenter;

    TeacherInfoObserver(TeacherPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull())
            return;
        // No cast is needed here because TeacherPresenter is typed with TeacherView, unlike the
        // raw presenter field in the product observers.
        this.presenter.getView().showToast(message);
    }

    @Override
    public void onSuccess(TeacherBean teacher) {
        LogUtils.d("onSuccess==" + teacher);
        if (this.presenter.isViewNull())
            return;
        this.presenter.getView().setTeacherInfo(teacher);
    }
}
