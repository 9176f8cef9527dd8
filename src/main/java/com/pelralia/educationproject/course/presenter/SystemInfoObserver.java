/*
 * Completes BaseProductPresenter.loadSystemInfo. It returns the reply string to setSystemInfoByKey
 * together with the key the request was made for; errors become a toast.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.course.contract.ProductContract;

class SystemInfoObserver extends BaseObserver<String> {
    /**
     * Held only to pair the reply with its request, so one view can issue several lookups and
     * route each answer. The key is not part of the request body.
     */
    private final int key;
    private final BaseProductPresenter presenter;

    SystemInfoObserver(
            BaseProductPresenter presenter,
            BaseView view,
            boolean showLoading,
            int key) {
        super(view, showLoading);
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull())
            return;
        ((ProductContract.ProductView)this.presenter.getView()).showToast(message);
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull())
            return;
        ((ProductContract.ProductView)this.presenter.getView()).setSystemInfoByKey(this.key, result);
    }
}
