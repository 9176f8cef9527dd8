package com.pelralia.educationproject.mvp.mine.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import b.g.b.a_2;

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
        a_2.d("share_media=onCancel==" + share_media.toString());
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        a_2.d("share_media===" + share_media.toString());
        // The result map can be null on completion, so it is logged only when present.
        if (map != null) {
            a_2.d("share_media===" + map.toString());
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable th) {
        a_2.d("share_media=onError==" + share_media.toString());
        a_2.d("share_media=onError==" + th.toString());
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        a_2.d("share_media=onStart==" + share_media.toString());
    }
}
