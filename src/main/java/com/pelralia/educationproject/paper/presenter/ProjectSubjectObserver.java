/*
 * Completes ProjectSubjectPresenter.requestProjectSubjects. On success it calls
 * showProjectSubjects with true and the list; on error it sends false and null, then shows a
 * toast.
 */
package com.pelralia.educationproject.paper.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProjectSubjectBean;

import java.util.List;

class ProjectSubjectObserver extends BaseObserver<List<ProjectSubjectBean>> {
    private final ProjectSubjectPresenter presenter;

    ProjectSubjectObserver(
            ProjectSubjectPresenter presenter,
            BaseView view,
            boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        // False and null are sent before the toast, and the view must accept a null list whenever
        // the flag is false.
        this.presenter.getView().showProjectSubjects(false, null);
        this.presenter.getView().showToast(message);
    }

    @Override
    public void onSuccess(List<ProjectSubjectBean> list) {
        LogUtils.d("onSuccess==" + list);
        if (this.presenter.isViewNull()) {
            return;
        }
        // The list is passed as received, so an empty or null list still arrives with true.
        this.presenter.getView().showProjectSubjects(true, list);
    }
}
