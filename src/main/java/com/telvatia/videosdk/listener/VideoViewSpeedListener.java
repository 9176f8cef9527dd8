package com.telvatia.videosdk.listener;

/**
 * Told by the player controller when the user picks another playback speed; the value is the
 * speed multiple (1 = normal, 2 = double).
 */
public interface VideoViewSpeedListener {
    void onVideoViewSpeedListener(int dnumber);
}
