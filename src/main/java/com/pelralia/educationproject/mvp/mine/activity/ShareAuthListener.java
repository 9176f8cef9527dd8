package com.pelralia.educationproject.mvp.mine.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import common.log.util.LogUtils;

import java.util.Map;

/**
 * Authorization callback that only logs; it never touches the activity, so no result is acted on
 * here.
 */
class ShareAuthListener implements UMAuthListener {
    final MySettingActivity activity;

    ShareAuthListener(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        LogUtils.d("share_media=onCancel==" + share_media.toString());
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        LogUtils.d("share_media===" + share_media.toString());
        // The result map can be null on completion, so it is logged only when present.
        if (map != null) {
            LogUtils.d("share_media===" + map.toString());
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable th) {
        LogUtils.d("share_media=onError==" + share_media.toString());
        LogUtils.d("share_media=onError==" + th.toString());
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        LogUtils.d("share_media=onStart==" + share_media.toString());
    }
}
