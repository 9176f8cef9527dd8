/*
 * Delivers one system-info value to the user detail screen. The key given at construction is never
 * sent; it only labels the reply in setSystemInfoByKey, so fetches for different keys stay apart.
 * Errors toast the server message, and both paths stop once the presenter reports no view.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

class UserDetailSystemInfoObserver extends BaseObserver<String> {

    final String key;
    final UserDetailPresenterImpl presenter;

    UserDetailSystemInfoObserver(UserDetailPresenterImpl presenter, BaseView view, boolean showDialog, String key) {
        super(view, showDialog);
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setSystemInfoByKey(key, result);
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
