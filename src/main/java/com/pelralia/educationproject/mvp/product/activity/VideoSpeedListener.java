package com.pelralia.educationproject.mvp.product.activity;

import com.telvatia.videosdk.listener.VideoViewSpeedListener;

/**
 * Receives speed changes from the video view and takes no action on the reported value.
 */
class VideoSpeedListener implements VideoViewSpeedListener {
    final BaseSecondProductDetailActivity activity;

    VideoSpeedListener(BaseSecondProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoViewSpeedListener(int dnumber) {
    }
}
