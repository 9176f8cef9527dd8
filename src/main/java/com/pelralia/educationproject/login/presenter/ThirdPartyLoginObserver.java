/*
 * Completes third-party login and routes one special error. On success the login type given to the
 * presenter is recorded on the bean before it reaches the view. Error code 5 sends the user to
 * binding instead of showing a plain error toast.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.UserBean;
import com.xinminshi.education.R;

import common.log.util.LogUtils;

class ThirdPartyLoginObserver extends BaseObserver<UserBean> {

    final int loginType;
    final ThirdPartyLoginPresenterImpl presenter;

    ThirdPartyLoginObserver(ThirdPartyLoginPresenterImpl presenter, BaseView view, boolean showDialog, int loginType) {
        super(view, showDialog);
        this.presenter = presenter;
        this.loginType = loginType;
    }

    @Override
    public void onSuccess(UserBean result) {
        LogUtils.d("onSuccess==" + result);
        // A null bean is dropped silently, so loginSuccess never receives null from here.
        if (presenter.isViewNull() || result == null) {
            return;
        }
        result.setLoginType(loginType);
        presenter.getView().loginSuccess(result);
    }

    @Override
    public void onError(int code, String errorMessage) {
        LogUtils.d("onError==" + errorMessage);
        if (presenter.isViewNull()) {
            return;
        }
        // Code 5 shows the bind-phone prompt and opens the bind screen; any other code only toasts
        // the server message.
        if (code == 5) {
            presenter.getView().showToast(R.string.please_bind_phone);
            presenter.getView().gotoBindActivity();
        } else {
            presenter.getView().showToast(errorMessage);
        }
    }
}
