// Stand-in for Umeng share `com.umeng.socialize.UMShareAPI` (sign-in and sharing through WeChat,
// QQ and Weibo; not served, not rebuilt). No platform app is reachable here: getPlatformInfo
// reports onError ("not installed") unless a test's own call gave that platform a signed-in
// identity with setTestIdentity. deleteOauth clears the local authorisation, which always succeeds.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** Error text of a platform call when the platform app is not installed (code 2008). */
    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GETINFO = 2;

    private static UMShareAPI instance;

    /** Identities given by tests only; empty in any run of the app. */
    private static final Map<SHARE_MEDIA, Map<String, String>> testIdentities =
            new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * For tests only: makes the platform answer getPlatformInfo with this user info (keys as the
     * platform gives them: uid, openid, unionid, name, gender, iconurl, ...); null removes it.
     */
    public static synchronized void setTestIdentity(SHARE_MEDIA platform, Map<String, String> info) {
        if (info == null) {
            testIdentities.remove(platform);
        } else {
            testIdentities.put(platform, new HashMap<>(info));
        }
    }

    private static synchronized Map<String, String> identityOf(SHARE_MEDIA platform) {
        Map<String, String> info = testIdentities.get(platform);
        return info == null ? null : new HashMap<>(info);
    }

    /** Signs in on the platform and fetches the user's info; answers on the main thread. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final Map<String, String> info = identityOf(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    listener.onComplete(platform, ACTION_GETINFO, info);
                } else {
                    listener.onError(platform, ACTION_GETINFO, new Throwable(NOT_INSTALLED));
                }
            }
        });
    }

    /** Drops the local authorisation for the platform; answers on the main thread. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, null);
            }
        });
    }

    /** Results of platform screens; none is ever started here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
