/*
 * Receives the UserBean from the password login request and passes it to the view's loginSuccess,
 * or toasts the error message. Neither path touches the view once the presenter reports it null.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.UserBean;

import common.log.util.LogUtils;

class PasswordLoginObserver extends BaseObserver<UserBean> {

    final PasswordLoginPresenterImpl presenter;

    PasswordLoginObserver(PasswordLoginPresenterImpl presenter, BaseView view, boolean showDialog) {
        super(view, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserBean result) {
        if (presenter.isViewNull()) {
            return;
        }
        // There is no null check here, unlike the third-party observer, so a null result is passed
        // on as it is.
        presenter.getView().loginSuccess(result);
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
