/*
 * Shows the outcome of a cache clear on the settings screen: on success it shows a completion
 * toast and resets the cache size label to 0KB, otherwise it shows the message it was given.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.pelralia.educationproject.utils.CacheUtils;

class CacheClearListener implements CacheUtils.OnClearListener {
    final MySettingActivity activity;

    CacheClearListener(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    public void onClearResult(boolean success, String message) {
        if (success) {
            activity.showToast("清理完毕!");
            activity.cacheNumView.setText("0KB");
            return;
        }
        activity.showToast(message);
    }
}
