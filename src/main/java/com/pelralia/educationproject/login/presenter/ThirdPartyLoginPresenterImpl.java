/*
 * Third-party login presenter with inherited code sending. Login posts the caller's JSON and
 * passes the login type on to its observer. System info and face auth mirror the password
 * presenter but report to this view through third-party observers.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.ThirdPartyLoginContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ThirdPartyLoginPresenterImpl extends SmsCodeBasePresenter<ThirdPartyLoginContract.ThirdPartyLoginView> implements ThirdPartyLoginContract.ThirdPartyLoginPresenter {

    public ThirdPartyLoginPresenterImpl(ThirdPartyLoginContract.ThirdPartyLoginView view) {
        super(view);
    }

    @Override
    public void loginByThirdParty(boolean showDialog, String json, int loginType) {
        // This body is built directly with an explicit JSON UTF-8 media type instead of through
        // getRequestBody. It goes to the same studentLogin endpoint as password login.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        addDisposable(getApi().studentLogin(body),
                new ThirdPartyLoginObserver(this, getView(), showDialog, loginType));
    }

    @Override
    public void fetchSystemInfo(boolean showDialog, String jsonKeys, String key) {
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(jsonKeys)),
                JsonType.DATA, new ThirdPartySystemInfoObserver(this, getView(), showDialog, key));
    }

    @Override
    public void updateFaceAuth(boolean showDialog, String token, UserBean user) {
        addDisposable(getApi().updateFaceAuthData(getRequestBody(token)),
                JsonType.MSGCONTENT, new ThirdPartyFaceAuthObserver(this, getView(), showDialog, user));
    }
}
