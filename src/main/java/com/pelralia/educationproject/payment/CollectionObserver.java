/*
 * Handles the reply to TeacherPresenter's addStudentToFavorite request. The response body is only
 * logged; success calls setCollection on the view, while failure shows the message as a toast.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class CollectionObserver extends BaseObserver<Object> {
    final TeacherPresenter presenter;

    CollectionObserver(TeacherPresenter presenter, BaseView baseView, boolean isLoadingView) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
    }
    @Override
    public void onError(int errorCode, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
    }

    @Override
    public void onSuccess(Object o) {
        common.log.util.LogUtils.d("onSuccess==" + o);
        // No view call is made once the presenter's view is null, although the log line above
        // still runs.
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setCollection();
    }
}
