/*
 * Observer for the student detail request: a successful UserDetailBean goes to the view's
 * setUserDetailBean and an error message is toasted. Both paths log first and then skip the view
 * if it has been detached, so a response that arrives after the screen closes shows nothing.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.UserDetailBean;

class UserDetailObserver extends BaseObserver<UserDetailBean> {
    final UserDetailPresenter presenter;

    UserDetailObserver(UserDetailPresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserDetailBean userDetailBean) {
        common.log.util.LogUtils.d("onSuccess==" + userDetailBean);
        if (presenter.isViewNull()) return;
        presenter.getView().setUserDetailBean(userDetailBean);
    }

    @Override
    public void onError(int state, final String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(message);
    }
}
