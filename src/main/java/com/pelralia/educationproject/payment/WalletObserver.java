/*
 * Reads the wallet Amount from the response JSON and sends it to getXueYuangWalletInfo. Errors are
 * logged and shown as a toast.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

import org.json.JSONObject;

/**
 * 获取钱包金额
 */

class WalletObserver extends BaseObserver<String> {
    final PayPresenter presenter;

    WalletObserver(PayPresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String msg) {
        LogUtils.d("onSuccess==" + msg);
        if (presenter.isViewNull()) return;
        try {
            // A response that is not a JSON object is only logged, and the view is not updated. A
            // missing or non-numeric Amount is sent as NaN.
            JSONObject objectW = new JSONObject(msg);
            presenter.getView().getXueYuangWalletInfo(objectW.optDouble("Amount"));
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(msg);
    }
}
