/*
 * Shared base for screens that send SMS codes. The view exposes its Context and send button so the
 * presenter can disable the button and show the countdown on it.
 */
package com.pelralia.educationproject.login.contract;

import android.content.Context;
import android.widget.Button;

import com.pelralia.educationproject.base.BaseView;

public class SmsCodeContract {

    public interface SmsCodeView extends BaseView {

        Context getContext();

        Button getSendCodeButton();
    }

    public interface SmsCodePresenter {

        void sendCode(boolean showDialog, String phone, String type);
    }
}
