/*
 * Connects the password-login screen to its presenter. The presenter sends the phone and password
 * login, system-info and face-auth update requests, and each result comes back through the
 * matching view callback.
 */
package com.pelralia.educationproject.login.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.UserBean;

public class PasswordLoginContract {

    public interface PasswordLoginView extends BaseView {

        void setSystemInfoByKey(String key, String value);

        void loginSuccess(UserBean userBean);

        void updateFaceAuthData(UserBean userBean);
    }

    public interface PasswordLoginPresenter {

        void loginByPassword(boolean showDialog, String phone, String password);

        void fetchSystemInfo(boolean showDialog, String json, String key);

        void updateFaceAuth(boolean showDialog, String json, UserBean userBean);
    }
}
