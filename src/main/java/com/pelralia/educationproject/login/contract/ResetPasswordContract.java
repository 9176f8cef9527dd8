/*
 * Builds on the SMS code contract, so the reset screen can send a code, reset the password and be
 * told when the reset is done.
 */
package com.pelralia.educationproject.login.contract;

public class ResetPasswordContract {

    public interface ResetPasswordView extends SmsCodeContract.SmsCodeView {

        void onResetPasswordFinish();
    }

    public interface ResetPasswordPresenter extends SmsCodeContract.SmsCodePresenter {

        void resetPassword(boolean showDialog, String phone, String code, String newPassword);
    }
}
