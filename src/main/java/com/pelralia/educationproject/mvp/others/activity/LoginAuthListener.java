package com.pelralia.educationproject.mvp.others.activity;

import base.log.util.Logger;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party login callback. Only onComplete acts: it passes openid, name and icon URL to the
 * activity with the requestCode given here.
 */
class LoginAuthListener implements UMAuthListener {

    final LoginActivity activity;
    final int requestCode;

    LoginAuthListener(LoginActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int code) {
        Logger.d("onCancel 授权取消");
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int code, Map<String, String> map) {
        Logger.d("onComplete 授权完成");
        // map is read without a null check, so onComplete relies on it being non-null.
        String uid = map.get("uid");
        String openid = map.get("openid");
        String unionid = map.get("unionid");
        String access_token = map.get("access_token");
        String refresh_token = map.get("refresh_token");
        String expires_in = map.get("expires_in");
        String name = map.get("name");
        String gender = map.get("gender");
        String iconurl = map.get("iconurl");
        Logger.d("openid: " + uid);
        Logger.d("openid: " + openid);
        Logger.d("unionid: " + unionid);
        // tokens are not written to the log, only whether they are present
        Logger.d("access_token: " + (access_token != null ? "***" : null));
        Logger.d("refresh_token: " + (refresh_token != null ? "***" : null));
        Logger.d("expires_in: " + expires_in);
        Logger.d("name: " + name);
        Logger.d("gender: " + gender);
        Logger.d("iconurl: " + iconurl);
        // Any of these values is null when the platform left out the key, and is passed on as it
        // is.
        activity.loginWithThirdParty(openid, name, iconurl, requestCode);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int code, Throwable throwable) {
        Logger.d("onError 授权失败");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Logger.d("onStart 授权开始");
    }
}
