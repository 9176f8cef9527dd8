/*
 * Supplies a playback video view and the on-demand play mode to the common video item, so the same
 * item frame plays a recorded session; it adds no views or state of its own.
 */
package com.telvatia.polyvcloudlib.watch.player.playback;

import android.content.Context;

import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.telvatia.polyvcloudlib.watch.player.PolyvCommonVideoItem;

/**
 * Player item for a recorded live session.
 */
public class PolyvPlaybackVideoItem extends PolyvCommonVideoItem<PolyvPlaybackVideoView> {

    public PolyvPlaybackVideoItem(Context context) {
        super(context);
    }

    @Override
    protected PolyvPlaybackVideoView createVideoView(Context context) {
        return new PolyvPlaybackVideoView(context);
    }

    @Override
    protected int getPlayMode() {
        return PolyvPlaybackVideoView.PLAYMODE_VOD;
    }
}
