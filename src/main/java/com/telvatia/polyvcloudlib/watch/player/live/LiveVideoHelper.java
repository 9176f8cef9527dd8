package com.telvatia.polyvcloudlib.watch.player.live;

import android.content.Intent;
import android.content.res.Configuration;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;
import com.telvatia.polyvcloudlib.watch.WatchHomeProtocol;
import com.telvatia.polyvcloudlib.watch.player.PolyvCommonVideoHelper;

/**
 * Plays a channel's live class in the host screen (see PolyvCommonVideoHelper): the live video
 * with danmu, and for a class with slides the PPT, which follows the slice messages of the chat.
 */
public class LiveVideoHelper extends PolyvCommonVideoHelper<PolyvCloudClassVideoItem> {
    private WatchHomeProtocol watchHomeProtocol;

    public LiveVideoHelper(PolyvCloudClassVideoItem videoItem, PolyvPPTItem pptItem, PolyvChatManager chatManager, String channelId) {
        super(videoItem, pptItem);
    }

    public void setWatchHomeProtocol(WatchHomeProtocol watchHomeProtocol) {
        this.watchHomeProtocol = watchHomeProtocol;
    }

    public PolyvCloudClassVideoView getVideoView() {
        return videoItem.getVideoView();
    }

    public void sendDanmu(CharSequence content) {
        videoItem.sendDanmu(content);
    }

    /** Slice messages can be taken once the slides are shown and the live video has started. */
    public boolean isPlayerReady() {
        return pptItem != null && !isNormalLive && getVideoView().isInPlaybackState();
    }

    /** An onSliceID / onSliceControl message from the chat, for the slides. */
    public void handleSliceMessage(String message, String event) {
        if (pptItem != null) {
            pptItem.processSocketMessage(new PolyvSocketMessageVO(message, event));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (watchHomeProtocol != null) {
            watchHomeProtocol.moveChatLocation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /** The live player asks for no permission itself, so there is nothing to act on. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** The live player starts no activity for a result, so there is nothing to act on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
