package com.pelralia.educationproject.mvp.product.activity;

import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;

/**
 * When a video reaches its end, the activity saves viewing history and then progress, so a
 * finished video is recorded without waiting for the heartbeat.
 */
class PlaybackCompletionListener implements IPolyvOnCompletionListener2 {
    final BaseSecondProductDetailActivity activity;

    PlaybackCompletionListener(BaseSecondProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        this.activity.addProductHistory();
        this.activity.addProductProgress();
    }
}
