/*
 * Reports the send-code result with fixed string resources; the server's text is only logged. It
 * does not stop the countdown, so after a failure the button stays disabled until
 * CodeCountDownTimer finishes. Both paths stop once the presenter reports no view.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.login.contract.SmsCodeContract;
import com.xinminshi.education.R;

import common.log.util.LogUtils;

class SmsCodeObserver extends BaseObserver<String> {

    final SmsCodeBasePresenter presenter;

    SmsCodeObserver(SmsCodeBasePresenter presenter, BaseView view, boolean showDialog) {
        super(view, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull()) {
            return;
        }
        ((SmsCodeContract.SmsCodeView) presenter.getView()).showToast(R.string.get_phone_code_success);
    }

    @Override
    public void onError(int code, String errorMessage) {
        LogUtils.d("onError==" + errorMessage);
        if (presenter.isViewNull()) {
            return;
        }
        ((SmsCodeContract.SmsCodeView) presenter.getView()).showToast(R.string.get_phone_code_fail);
    }
}
