/*
 * Reports the collected teachers to the view with a flag. On success the flag is true and the
 * parsed list is passed; on failure a toast is shown and the flag is false with a null list.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

import java.util.List;

class FavoriteTeacherObserver extends BaseObserver<List<TeacherBean>> {
    private final FavoritePresenter presenter;

    FavoriteTeacherObserver(FavoritePresenter presenter, BaseView baseView, boolean showProgress) {
        super(baseView, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<TeacherBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showCollectedTeachers(true, list);
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(errorMsg);
        // Failure still goes through showCollectedTeachers, so a view implementation has to accept
        // a null list whenever the flag is false.
        presenter.getView().showCollectedTeachers(false, null);
    }
}
