/*
 * SMS login screen. It sends a code through the base contract, logs in with a JSON body, then
 * moves to the main screen.
 */
package com.pelralia.educationproject.login.contract;

public class SmsLoginContract {

    public interface SmsLoginView extends SmsCodeContract.SmsCodeView {

        void gotoMainActivity();
    }

    public interface SmsLoginPresenter extends SmsCodeContract.SmsCodePresenter {

        void loginBySms(boolean showDialog, String json);
    }
}
