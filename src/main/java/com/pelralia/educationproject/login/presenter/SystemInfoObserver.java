/*
 * Passes the system-info reply string to the view. Unlike the keyed observers, a failure is not
 * toasted: it calls setSystemInfoByKey with null, so the view must treat null as a failed load.
 * The null-view check guards both paths.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

class SystemInfoObserver extends BaseObserver<String> {

    final SystemInfoPresenterImpl presenter;

    SystemInfoObserver(SystemInfoPresenterImpl presenter, BaseView view, boolean showDialog) {
        super(view, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setSystemInfoByKey(result);
    }

    @Override
    public void onError(int code, String errorMessage) {
        LogUtils.d("onError==" + errorMessage);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setSystemInfoByKey(null);
    }
}
