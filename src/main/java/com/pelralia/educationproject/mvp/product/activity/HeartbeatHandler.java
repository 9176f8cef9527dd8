/*
 * Drives a once-a-minute tick that counts elapsed ticks on the activity. Once more than two ticks
 * have passed during playback, it saves viewing history and progress on every later tick.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class HeartbeatHandler extends Handler {
    final BaseSecondProductDetailActivity activity;

    HeartbeatHandler(BaseSecondProductDetailActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The counter lives on the activity, so other code can reset or read it.
        ++this.activity.idleCount;
        common.log.util.LogUtils.d("handleMessage=====" + this.activity.idleCount);
        // Saving starts on the third tick while the video is playing. A paused video skips the
        // save but keeps counting.
        if (this.activity.idleCount > 2 && this.activity.videoView.isPlay()) {
            this.activity.addProductHistory();
            this.activity.addProductProgress();
        }
        // Clearing any queued message 257 first keeps at most one pending on handler2.
        if (this.activity.handler2.hasMessages(257)) {
            this.activity.handler2.removeMessages(257);
        }
        // Re-arms message 257 for 60 000 ms, which is one minute, later.
        this.activity.handler2.sendEmptyMessageDelayed(257, 60000L);
    }
}
