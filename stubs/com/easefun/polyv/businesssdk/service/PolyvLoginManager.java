// Stand-in for the Polyv SDK (business: login-token check and playback-type lookup against the
// Polyv service). Not the service: the login check lets every channel in and answers a chat
// domain (the stand-in chat room, PolyvChatManager, needs no server address), as the service
// does for a valid account. The playback-type lookup needs the service's record of a recorded
// video, which nothing here holds: it answers through onError with a connection error, as an
// unreachable service would.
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
        return PolyvResponseExcutor.excuteDataBean(Observable.fromCallable(
                () -> new PolyvResponseBean<>(200, "success", new PolyvChatDomain())), callback);
    }

    public static Disposable getPlayBackType(String vid, PolyvrResponseCallback<PolyvPlayBackVO> callback) {
        return PolyvResponseExcutor.excuteDataBean(PolyvLoginManager.<PolyvResponseBean<PolyvPlayBackVO>>unreachable(), callback);
    }

    private static <T> Observable<T> unreachable() {
        return Observable.error(new ConnectException("无法连接直播服务"));
    }
}
