/*
 * Receives the class combobox list requested by BaseCoursePresenter.onFailure and hands it to the
 * view, or shows the error message as a toast. Both paths log first and stop there once the
 * presenter reports no view.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ClassBean;

import java.util.List;

class ClassListObserver extends BaseObserver<List<ClassBean>> {
    final BaseCoursePresenter<?> presenter;

    ClassListObserver(BaseCoursePresenter<?> presenter, BaseView baseView, boolean isLoadingView) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ClassBean> classBean) {
        common.log.util.LogUtils.d("onSuccess==" + classBean);
        if (presenter.isViewNull()) {
            return;
        }
        // The list is passed on exactly as received, with no null or empty check here.
        presenter.getView().setClassCombBoBox(classBean);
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
