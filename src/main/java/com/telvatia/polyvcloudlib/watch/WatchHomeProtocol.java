package com.telvatia.polyvcloudlib.watch;

import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;

/**
 * What the live-class player needs from the screen that hosts it (the "watch home"): the playing
 * view and session, the chat, and hooks for the chat and quiz tabs.
 */
public interface WatchHomeProtocol {
    String getSessionId();

    PolyvCommonVideoView getVideoView();

    void sendDanmu(CharSequence content);

    void addUnreadChat(int num);

    void addUnreadQuiz(int num);

    ViewGroup getChatEditContainer();

    PolyvChatManager getChatManager();

    ViewGroup getImageViewerContainer();

    boolean isSelectedChat();

    boolean isSelectedQuiz();

    /** The screen turned: isStatu true in landscape, where the chat moves over the video. */
    void moveChatLocation(boolean isStatu);

    void updatePaintStatus(boolean isOpen);
}
