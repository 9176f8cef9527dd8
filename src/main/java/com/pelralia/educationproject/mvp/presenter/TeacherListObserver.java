/*
 * Passes the teacher list to the view with a success flag. On failure it shows the error toast and
 * then reports false with a null list.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

import java.util.List;

class TeacherListObserver extends BaseObserver<List<TeacherBean>> {
    private final TeacherPresenter presenter;

    TeacherListObserver(TeacherPresenter presenter, BaseView baseView, boolean showProgress) {
        super(baseView, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<TeacherBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setTeacherList(true, list);
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(errorMsg);
        // Failure goes through setTeacherList as well, so a view implementation has to treat the
        // list as absent whenever the flag is false.
        presenter.getView().setTeacherList(false, null);
    }
}
