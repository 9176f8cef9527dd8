/*
 * SMS login presenter. Code sending is inherited, and loginBySms posts the caller-built JSON
 * unchanged to the register-student endpoint, with SmsLoginObserver handling the reply.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.login.contract.SmsLoginContract;

public class SmsLoginPresenterImpl extends SmsCodeBasePresenter<SmsLoginContract.SmsLoginView> implements SmsLoginContract.SmsLoginPresenter {

    public SmsLoginPresenterImpl(SmsLoginContract.SmsLoginView view) {
        super(view);
    }

    @Override
    public void loginBySms(boolean showDialog, String json) {
        addDisposable(getApi().registerStudent(getRequestBody(json)), new SmsLoginObserver(this, getView(), showDialog));
    }
}
