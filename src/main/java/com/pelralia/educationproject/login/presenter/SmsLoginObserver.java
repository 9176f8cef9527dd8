/*
 * Completes SMS login. On success it shows the login-success toast, stores the returned UserBean
 * in CacheManager under "key_user", then opens the main screen, so the user is cached before
 * navigation. Errors show the server message. Nothing happens, not even caching, when the
 * presenter reports no view.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.utils.CacheManager;
import com.xinminshi.education.R;

import common.log.util.LogUtils;

class SmsLoginObserver extends BaseObserver<UserBean> {

    final SmsLoginPresenterImpl presenter;

    SmsLoginObserver(SmsLoginPresenterImpl presenter, BaseView view, boolean showDialog) {
        super(view, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserBean result) {
        LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(R.string.login_success);
        CacheManager.getInstance().put("key_user", result);
        presenter.getView().gotoMainActivity();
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
