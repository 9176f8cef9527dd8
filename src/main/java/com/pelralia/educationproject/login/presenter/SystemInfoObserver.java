package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import lib.log.core.Logger;

/**
 * Passes the fetched value to the view, or null on any error; code and message are only logged.
 */
class SystemInfoObserver extends BaseObserver<String> {

    final SystemInfoPresenterImpl presenter;

    SystemInfoObserver(SystemInfoPresenterImpl presenter, BaseView view, boolean showDialog) {
        super(view, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        Logger.d("onSuccess==" + result);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setSystemInfoByKey(result);
    }

    @Override
    public void onError(int code, String errorMessage) {
        Logger.d("onError==" + errorMessage);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setSystemInfoByKey(null);
    }
}
