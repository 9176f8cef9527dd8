package com.pelralia.educationproject.mvp.product.activity;

import android.view.ViewGroup;

import com.telvatia.polyvcloudlib.watch.WatchHomeProtocol;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;

/**
 * Adapts the activity to the watch-page protocol used by the cloud-class components. It exposes
 * the live player's video view, its channel session id, danmu sending and the chat manager. The
 * unread counters, chat and quiz selection, containers, chat moves and paint status are answered
 * with empty bodies, null or false.
 */
class WatchPlayerCallback implements WatchHomeProtocol {
    final BaseSecondProductDetailActivity activity;

    WatchPlayerCallback(BaseSecondProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getSessionId() {
        // Both video-view types expose a model with a channel session id, so each is checked
        // separately.
        if (this.getVideoView() instanceof PolyvCloudClassVideoView && this.getVideoView().getModleVO() != null) {
            return ((PolyvCloudClassVideoView)this.getVideoView()).getModleVO().getChannelSessionId();
        }
        // Returns null when there is no player, when the view is neither type, or when it has no
        // model yet.
        if (!(this.getVideoView() instanceof PolyvPlaybackVideoView) || this.getVideoView().getModleVO() == null) return null;
        return ((PolyvPlaybackVideoView)this.getVideoView()).getModleVO().getChannelSessionId();
    }

    @Override
    public PolyvCommonVideoView getVideoView() {
        // Null before the live player exists. Callers of getSessionId rely on this null check.
        if (this.activity.livePlayer == null) return null;
        return this.activity.livePlayer.getVideoView();
    }

    @Override
    public void sendDanmu(CharSequence content) {
        // Danmu sent before the player exists is dropped.
        if (this.activity.livePlayer == null) return;
        this.activity.livePlayer.sendDanmu(content);
    }

    @Override
    public void addUnreadChat(int num) {
    }

    @Override
    public void addUnreadQuiz(int num) {
    }

    @Override
    public ViewGroup getChatEditContainer() {
        // No container is provided for the chat editor.
        return null;
    }

    @Override
    public PolyvChatManager getChatManager() {
        // Returns whatever chat manager the activity currently holds, which may be null before
        // chat is set up.
        return this.activity.chatManager;
    }

    @Override
    public ViewGroup getImageViewerContainer() {
        // No container is provided for the image viewer.
        return null;
    }

    @Override
    public boolean isSelectedChat() {
        // Chat is always reported as not selected. With addUnreadChat empty, no unread counts are
        // shown.
        return false;
    }

    @Override
    public boolean isSelectedQuiz() {
        // Quiz is always reported as not selected. With addUnreadQuiz empty, no unread counts are
        // shown.
        return false;
    }

    @Override
    public void moveChatLocation(boolean isStatu) {
    }

    @Override
    public void updatePaintStatus(boolean isOpen) {
    }
}
