/*
 * Third-party login screen built on the SMS code contract. Login takes a caller-built JSON body
 * plus a login type. The presenter also fetches keyed system info and face-auth updates, and the
 * view can be sent to a bind screen on error code 5.
 */
package com.pelralia.educationproject.login.contract;

import com.pelralia.educationproject.bean.UserBean;

public class ThirdPartyLoginContract {

    public interface ThirdPartyLoginView extends SmsCodeContract.SmsCodeView {

        void loginSuccess(UserBean userBean);

        void setSystemInfoByKey(String key, String value);

        void updateFaceAuthData(UserBean userBean);

        void gotoBindActivity();
    }

    public interface ThirdPartyLoginPresenter extends SmsCodeContract.SmsCodePresenter {

        void loginByThirdParty(boolean showDialog, String json, int loginType);

        void fetchSystemInfo(boolean showDialog, String json, String key);

        void updateFaceAuth(boolean showDialog, String json, UserBean userBean);
    }
}
