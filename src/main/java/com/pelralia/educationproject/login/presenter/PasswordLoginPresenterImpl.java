/*
 * Password-login presenter that turns screen calls into three API requests. Each request is paired
 * with its own observer that reports back to the view. Login builds its JSON body from phone and
 * password. System info and face auth post the caller's string unchanged and pass JsonType.DATA or
 * JsonType.MSGCONTENT to addDisposable.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.PasswordLoginContract;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public class PasswordLoginPresenterImpl extends BasePresenter<PasswordLoginContract.PasswordLoginView> implements PasswordLoginContract.PasswordLoginPresenter {

    public PasswordLoginPresenterImpl(PasswordLoginContract.PasswordLoginView view) {
        super(view);
    }

    @Override
    public void loginByPassword(boolean showDialog, String phone, String password) {
        // Field names go out exactly as written, including the mixed-case "PassWord". The "type"
        // value is always the integer 2.
        Map<String, Object> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("PassWord", password);
        map.put("type", 2);
        String json = new Gson().toJson(map);

        addDisposable(getApi().studentLogin(getRequestBody(json)),
                new PasswordLoginObserver(this, getView(), showDialog));
    }

    @Override
    public void fetchSystemInfo(boolean showDialog, String jsonKeys, String key) {
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(jsonKeys)),
                JsonType.DATA, new PasswordLoginSystemInfoObserver(this, getView(), showDialog, key));
    }

    @Override
    public void updateFaceAuth(boolean showDialog, String token, UserBean user) {
        addDisposable(getApi().updateFaceAuthData(getRequestBody(token)),
                JsonType.MSGCONTENT, new PasswordLoginFaceAuthObserver(this, getView(), showDialog, user));
    }
}
