/*
 * Handles the reply to the password screen's face-auth update. It keeps the UserBean given to
 * updateFaceAuth, and on success it hands that same bean to updateFaceAuthData; the reply string
 * is only logged. On error it shows the server message. Both paths stop when the presenter reports
 * no view.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.UserBean;

import common.log.util.LogUtils;

class PasswordLoginFaceAuthObserver extends BaseObserver<String> {

    final UserBean user;
    final PasswordLoginPresenterImpl presenter;

    PasswordLoginFaceAuthObserver(PasswordLoginPresenterImpl presenter, BaseView view, boolean showDialog, UserBean user) {
        super(view, showDialog);
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().updateFaceAuthData(user);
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
