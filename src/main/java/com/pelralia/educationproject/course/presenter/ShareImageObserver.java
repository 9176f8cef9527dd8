/*
 * Completes BaseProductPresenter.loadShareImage. The reply string goes to setShareImageAddress and
 * an error message goes to showToast; both are skipped once isViewNull is true.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.course.contract.ProductContract;

class ShareImageObserver extends BaseObserver<String> {
    private final BaseProductPresenter presenter;

    ShareImageObserver(
            BaseProductPresenter presenter,
            BaseView view,
            boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        ((ProductContract.ProductView) this.presenter.getView()).showToast(message);
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull()) {
            return;
        }
        ((ProductContract.ProductView) this.presenter.getView()).setShareImageAddress(result);
    }
}
