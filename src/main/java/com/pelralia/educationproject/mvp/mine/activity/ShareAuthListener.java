/*
 * Receives the callbacks of a UMeng social authorisation started from the settings screen and
 * writes each one to the debug log: start, cancel, completion with the returned key-value map, and
 * errors with their throwable. Nothing else happens on any callback.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import common.log.util.LogUtils;

import java.util.Map;

class ShareAuthListener implements UMAuthListener {
    final MySettingActivity activity;

    ShareAuthListener(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LogUtils.d("share_media=onCancel==" + platform.toString());
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
        LogUtils.d("share_media===" + platform.toString());
        // The completion map can be null, so it is logged only when present.
        if (map != null) {
            LogUtils.d("share_media===" + map.toString());
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        LogUtils.d("share_media=onError==" + platform.toString());
        LogUtils.d("share_media=onError==" + t.toString());
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LogUtils.d("share_media=onStart==" + platform.toString());
    }
}
