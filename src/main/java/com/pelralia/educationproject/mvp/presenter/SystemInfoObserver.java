/*
 * Delivers one system info lookup to TabHomeModel's view, tagged with the int key it was created
 * with, so several lookups can share the same callback.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import common.log.util.LogUtils;

class SystemInfoObserver extends BaseObserver<String> {
    final TabHomeModel presenter;
    /**
     * Fixed at construction and returned unchanged with the response text.
     */
    final int key;

    SystemInfoObserver(TabHomeModel presenter, BaseView view, boolean showProgress, int key) {
        super(view, showProgress);
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void onSuccess(String list) {
        LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull()) return;
        // The view receives the key along with the raw response string.
        presenter.getView().setSystemInfoByKey(key, list);
    }

    @Override
    public void onError(int type, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) return;
        // On failure only a toast is shown, and setSystemInfoByKey is not called.
        presenter.getView().showToast(message);
    }
}
