// Stand-in for the Polyv SDK (cloud-class chat room over the Polyv chat socket). Not the chat
// server: a room per channel, kept in this process. Login reports "logging in" then "logged in"
// to the registered listeners; a sent message is kept in the room (its history, read by
// PolyvApiManager's chat history) and not sent back through the message listeners (the chat
// screen shows its own line itself). No one else is in the room, so no message ever arrives.
package com.easefun.polyv.cloudclass.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolyvChatManager {
    /** sendChatMessage results: a positive value means sent. */
    public static final int SEND_ERROR_EMPTY = -1;
    public static final int SEND_ERROR_NOT_CONNECTED = -2;

    private static final PolyvChatManager INSTANCE = new PolyvChatManager();
    /** The rooms' messages (chat-history JSON objects), oldest first, by room id. */
    private static final Map<String, List<JSONObject>> ROOMS = new HashMap<>();

    public String userType;
    public String userId;
    public String roomId;
    public boolean isCloseRoom;

    private String accountId;
    private String nickName;
    private boolean connected;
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
                connected = true;
                notifyStatus(PolyvConnectStatusListener.STATUS_LOGINSUCCESS, null);
            }
        });
    }

    public int sendChatMessage(PolyvLocalMessage message) {
        if (message == null || TextUtils.isEmpty(message.getSpeakMessage())) {
            return SEND_ERROR_EMPTY;
        }
        if (!connected) {
            return SEND_ERROR_NOT_CONNECTED;
        }
        try {
            JSONObject user = new JSONObject().put("userId", userId).put("nick", nickName).put("userType", userType);
            JSONObject speak = new JSONObject().put("user", user).put("content", message.getSpeakMessage())
                    .put("time", System.currentTimeMillis());
            synchronized (ROOMS) {
                List<JSONObject> room = ROOMS.get(roomId);
                if (room == null) {
                    room = new ArrayList<>();
                    ROOMS.put(roomId, room);
                }
                room.add(speak);
                return room.size();
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The room's messages start..end (end excluded), newest first, as a JSON array. */
    public static String history(String roomId, int start, int end) {
        JSONArray page = new JSONArray();
        synchronized (ROOMS) {
            List<JSONObject> room = ROOMS.get(roomId);
            for (int i = start; room != null && i < end && i < room.size(); i++) {
                page.put(room.get(room.size() - 1 - i));
            }
        }
        return page.toString();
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
        connected = false;
    }

    private void notifyStatus(int status, Throwable throwable) {
        for (PolyvConnectStatusListener listener : new ArrayList<>(connectStatusListeners)) {
            listener.onConnectStatusChange(status, throwable);
        }
    }
}
