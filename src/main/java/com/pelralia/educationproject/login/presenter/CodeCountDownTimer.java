/*
 * Countdown shown on the send-code button after a code request. Each tick writes the remaining
 * whole seconds as the button text. On finish it restores the get-code label and re-enables the
 * button that sendCode disabled. Each callback first checks the presenter's view.
 */
package com.pelralia.educationproject.login.presenter;

import android.os.CountDownTimer;

import com.pelralia.educationproject.login.contract.SmsCodeContract;
import com.xinminshi.education.R;

class CodeCountDownTimer extends CountDownTimer {

    final SmsCodeBasePresenter presenter;

    CodeCountDownTimer(SmsCodeBasePresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (presenter.isViewNull()) {
            return;
        }
        ((SmsCodeContract.SmsCodeView) presenter.getView()).getSendCodeButton().setText(String.format("%s", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        if (presenter.isViewNull()) {
            return;
        }
        ((SmsCodeContract.SmsCodeView) presenter.getView()).getSendCodeButton().setText(((SmsCodeContract.SmsCodeView) presenter.getView()).getContext().getResources().getString(R.string.get_phone_code));
        ((SmsCodeContract.SmsCodeView) presenter.getView()).getSendCodeButton().setEnabled(true);
    }
}
