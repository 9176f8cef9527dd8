/*
 * Delivers the student detail bean to the view while the presenter still reports one. On error it
 * only logs the message, so the view gets neither a callback nor a toast.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.UserDetailBean;

import common.log.util.LogUtils;

class UserDetailObserver extends BaseObserver<UserDetailBean> {

    final UserDetailPresenterImpl presenter;

    UserDetailObserver(UserDetailPresenterImpl presenter, BaseView view, boolean showDialog) {
        super(view, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserDetailBean result) {
        LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setUserDetailBean(result);
    }

    @Override
    public void onError(int code, String errorMessage) {
        LogUtils.d("onError==" + errorMessage);
    }
}
