/*
 * Receives UMeng authorization callbacks for BindPhoneActivity and only writes them to the debug
 * log. No callback reads or changes the activity, so nothing in the bind flow advances from here.
 */
package com.pelralia.educationproject.mvp.others.activity;

import common.log.util.LogUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class BindPhoneShareAuthListener implements UMAuthListener {

    final BindPhoneActivity activity;

    BindPhoneShareAuthListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LogUtils.d("share_media=onCancel==" + platform.toString());
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
        LogUtils.d("share_media===" + platform.toString());
        // The result map is logged only when it is non-null, while the platform line above is
        // always written.
        if (map != null) {
            LogUtils.d("share_media===" + map.toString());
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        LogUtils.d("share_media=onError==" + platform.toString());
        // The error's string form is logged after the platform, so both appear on separate lines
        // for one failure.
        LogUtils.d("share_media=onError==" + throwable.toString());
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LogUtils.d("share_media=onStart==" + platform.toString());
    }
}
