// Stand-in for the Polyv SDK (business: login-token check and playback-type lookup against the
// Polyv service). The service can't be reached from here: each call answers through the
// callback's onError with a connection error, as an unreachable service would.
package com.easefun.polyv.businesssdk.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import java.net.ConnectException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PolyvLoginManager {

    public static Disposable checkLoginToken(String userId, String appSecret, String appId, String channelId, String vid,
                                             PolyvrResponseCallback<PolyvChatDomain> callback) {
        return PolyvResponseExcutor.excuteDataBean(PolyvLoginManager.<PolyvResponseBean<PolyvChatDomain>>unreachable(), callback);
    }

    public static Disposable getPlayBackType(String vid, PolyvrResponseCallback<PolyvPlayBackVO> callback) {
        return PolyvResponseExcutor.excuteDataBean(PolyvLoginManager.<PolyvResponseBean<PolyvPlayBackVO>>unreachable(), callback);
    }

    private static <T> Observable<T> unreachable() {
        return Observable.error(new ConnectException("无法连接直播服务"));
    }
}
