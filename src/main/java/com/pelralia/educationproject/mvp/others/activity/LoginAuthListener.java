/*
 * Handles UMeng third-party login authorization for LoginActivity. Start, cancel and error are
 * only logged. Completion reads the user fields from the result map, logs them with the tokens
 * masked, and passes openid, name and icon URL to loginWithThirdParty together with the request
 * code given at construction.
 */
package com.pelralia.educationproject.mvp.others.activity;

import common.log.util.LogUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {

    final LoginActivity activity;
    /**
     * Set once at construction and passed on unchanged to loginWithThirdParty when authorization
     * completes.
     */
    final int requestCode;

    LoginAuthListener(LoginActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int code) {
        LogUtils.d("onCancel 授权取消");
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int code, Map<String, String> map) {
        LogUtils.d("onComplete 授权完成");
        // A key missing from the map yields null, which is logged as "null" and passed on as it
        // is.
        String uid = map.get("uid");
        String openid = map.get("openid");
        String unionid = map.get("unionid");
        String access_token = map.get("access_token");
        String refresh_token = map.get("refresh_token");
        String expires_in = map.get("expires_in");
        String name = map.get("name");
        String gender = map.get("gender");
        String iconurl = map.get("iconurl");
        LogUtils.d("openid: " + uid);
        LogUtils.d("openid: " + openid);
        LogUtils.d("unionid: " + unionid);
        // tokens are not written to the log, only whether they are present
        LogUtils.d("access_token: " + (access_token != null ? "***" : null));
        LogUtils.d("refresh_token: " + (refresh_token != null ? "***" : null));
        LogUtils.d("expires_in: " + expires_in);
        LogUtils.d("name: " + name);
        LogUtils.d("gender: " + gender);
        LogUtils.d("iconurl: " + iconurl);
        // Only openid, name and iconurl reach the activity; uid, unionid, the tokens, expires_in
        // and gender are read just for logging.
        activity.loginWithThirdParty(openid, name, iconurl, requestCode);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int code, Throwable throwable) {
        LogUtils.d("onError 授权失败");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        LogUtils.d("onStart 授权开始");
    }
}
