/*
 * Reset-password presenter. Code sending is inherited from SmsCodeBasePresenter. resetPassword
 * posts the phone, code and new password to the phone-verify modify endpoint, and
 * ResetPasswordObserver reports back.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.login.contract.ResetPasswordContract;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public class ResetPasswordPresenterImpl extends SmsCodeBasePresenter<ResetPasswordContract.ResetPasswordView> implements ResetPasswordContract.ResetPasswordPresenter {

    public ResetPasswordPresenterImpl(ResetPasswordContract.ResetPasswordView view) {
        super(view);
    }

    @Override
    public void resetPassword(boolean showDialog, String phone, String code, String newPassword) {

        // The field names "Phone", "Code" and "NewPwd" go out exactly as written; no value is
        // checked here.
        Map<String, Object> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("Code", code);
        map.put("NewPwd", newPassword);
        String json = new Gson().toJson(map);
        addDisposable(getApi().modifyPwdByPhoneVerify(getRequestBody(json)), new ResetPasswordObserver(this, getView(), showDialog));
    }
}
