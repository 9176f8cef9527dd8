package com.pelralia.educationproject.mvp.others.activity;

import common.log.util.LogUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Auth callback that only logs each stage; nothing is passed back to the activity.
 */
class BindPhoneShareAuthListener implements UMAuthListener {

    final BindPhoneActivity activity;

    BindPhoneShareAuthListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        LogUtils.d("share_media=onCancel==" + share_media.toString());
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        LogUtils.d("share_media===" + share_media.toString());
        // The result map may be null, so it is logged only when present.
        if (map != null) {
            LogUtils.d("share_media===" + map.toString());
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        LogUtils.d("share_media=onError==" + share_media.toString());
        LogUtils.d("share_media=onError==" + throwable.toString());
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        LogUtils.d("share_media=onStart==" + share_media.toString());
    }
}
