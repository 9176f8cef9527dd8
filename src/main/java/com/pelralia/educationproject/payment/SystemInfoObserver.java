/*
 * Handles a configuration lookup. On success it passes the key it was built with and the returned
 * string to setSystemInfoByKey, and on error it toasts the message. Both callbacks log first and
 * skip a detached view.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

/**
 * 获取配置信息
 */

class SystemInfoObserver extends BaseObserver<String> {
    /**
     * The key is kept so the view can tell which configuration entry the returned string belongs
     * to.
     */
    final int systemInfoKey;
    final PayPresenter presenter;

    SystemInfoObserver(PayPresenter presenter, BaseView view, boolean isShowLoading, int systemInfoKey) {
        super(view, isShowLoading);
        this.presenter = presenter;
        this.systemInfoKey = systemInfoKey;
    }

    @Override
    public void onSuccess(String msg) {
        LogUtils.d("onSuccess==" + msg);
        if (presenter.isViewNull()) return;
        presenter.getView().setSystemInfoByKey(systemInfoKey, msg);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(msg);

    }
}
