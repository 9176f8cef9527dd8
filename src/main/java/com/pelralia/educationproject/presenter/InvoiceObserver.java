/*
 * Observer for the invoice application request: on success it toasts a fixed confirmation and
 * calls the view's onSuccess, and on error it toasts the message it is given.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class InvoiceObserver extends BaseObserver<String> {
    final InvoicePresenter presenter;

    InvoiceObserver(InvoicePresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String userDetailBean) {
        common.log.util.LogUtils.d("onSuccess==" + userDetailBean);
        // The view check comes after logging, so a result that arrives after the view is detached
        // is still logged but never shown.
        if (presenter.isViewNull()) return;
        presenter.getView().showToast("申请成功");
        presenter.getView().onSuccess();
    }

    @Override
    public void onError(int state, final String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(message);
    }
}
