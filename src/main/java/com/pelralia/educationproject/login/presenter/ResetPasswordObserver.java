/*
 * Handles the reset-password reply. On success it shows the fixed success string, then calls
 * onResetPasswordFinish, so the toast is raised before the screen reacts. On error it shows the
 * server message. The reply text is only logged, and both paths stop once the presenter reports no
 * view.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.xinminshi.education.R;

import common.log.util.LogUtils;

class ResetPasswordObserver extends BaseObserver<String> {

    final ResetPasswordPresenterImpl presenter;

    ResetPasswordObserver(ResetPasswordPresenterImpl presenter, BaseView view, boolean showDialog) {
        super(view, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(R.string.reset_password_success);
        presenter.getView().onResetPasswordFinish();
    }

    @Override
    public void onError(int code, String errorMessage) {
        LogUtils.d("onError==" + errorMessage);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(errorMessage);
    }
}
