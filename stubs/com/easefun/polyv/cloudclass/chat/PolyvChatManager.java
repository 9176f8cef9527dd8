// Stand-in for the Polyv SDK (cloud-class chat room over the Polyv chat socket). The chat server
// can't be reached from here: login reports "logging in" and then a failed connection to the
// registered listeners, no message ever arrives, and sending answers "not connected".
package com.easefun.polyv.cloudclass.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

public class PolyvChatManager {
    /** sendChatMessage results: a positive value means sent. */
    public static final int SEND_ERROR_EMPTY = -1;
    public static final int SEND_ERROR_NOT_CONNECTED = -2;

    private static final PolyvChatManager INSTANCE = new PolyvChatManager();

    public String userType;
    public String userId;
    public String roomId;
    public boolean isCloseRoom;

    private String accountId;
    private String nickName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<PolyvConnectStatusListener> connectStatusListeners = new ArrayList<>();
    private final List<PolyvNewMessageListener> newMessageListeners = new ArrayList<>();
    private final List<PolyvNewMessageListener2> newMessageListeners2 = new ArrayList<>();

    public static PolyvChatManager getInstance() {
        return INSTANCE;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void addConnectStatusListener(PolyvConnectStatusListener listener) {
        connectStatusListeners.add(listener);
    }

    public void addNewMessageListener(PolyvNewMessageListener listener) {
        newMessageListeners.add(listener);
    }

    public void addNewMessageListener(PolyvNewMessageListener2 listener) {
        newMessageListeners2.add(listener);
    }

    /** Logs into the chat room of channelId; the room id is the channel id. */
    public void login(String userId, String channelId, String nickName) {
        this.userId = userId;
        this.roomId = channelId;
        this.nickName = nickName;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyStatus(PolyvConnectStatusListener.STATUS_LOGINING, null);
                notifyStatus(PolyvConnectStatusListener.STATUS_DISCONNECT, new ConnectException("无法连接聊天室"));
            }
        });
    }

    public int sendChatMessage(PolyvLocalMessage message) {
        if (message == null || TextUtils.isEmpty(message.getSpeakMessage())) {
            return SEND_ERROR_EMPTY;
        }
        // never connected: the chat server can't be reached
        return SEND_ERROR_NOT_CONNECTED;
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        connectStatusListeners.clear();
        for (PolyvNewMessageListener listener : newMessageListeners) {
            listener.onDestroy();
        }
        for (PolyvNewMessageListener2 listener : newMessageListeners2) {
            listener.onDestroy();
        }
        newMessageListeners.clear();
        newMessageListeners2.clear();
        userId = null;
        roomId = null;
    }

    private void notifyStatus(int status, Throwable throwable) {
        for (PolyvConnectStatusListener listener : new ArrayList<>(connectStatusListeners)) {
            listener.onConnectStatusChange(status, throwable);
        }
    }
}
