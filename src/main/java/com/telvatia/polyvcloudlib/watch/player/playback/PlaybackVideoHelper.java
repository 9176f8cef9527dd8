package com.telvatia.polyvcloudlib.watch.player.playback;

import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;
import com.telvatia.polyvcloudlib.watch.player.PolyvCommonVideoHelper;

/**
 * Plays a recorded live session in the host screen (see PolyvCommonVideoHelper).
 */
public class PlaybackVideoHelper extends PolyvCommonVideoHelper<PolyvPlaybackVideoItem> {

    public PlaybackVideoHelper(PolyvPlaybackVideoItem videoItem, PolyvPPTItem pptItem) {
        super(videoItem, pptItem);
    }

    /** Readies the item for another session; isNormalLive as in initConfig. */
    public void resetView(boolean isNormalLive) {
        videoItem.pause();
        initConfig(isNormalLive);
        if (pptContainer != null) {
            addPPT(pptContainer);
        }
    }
}
