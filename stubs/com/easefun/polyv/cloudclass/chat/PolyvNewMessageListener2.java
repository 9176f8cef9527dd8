// Stand-in for the Polyv SDK (chat: chat message callback with the event's English and Chinese
// names); only the members the project calls.
package com.easefun.polyv.cloudclass.chat;

public abstract class PolyvNewMessageListener2 {
    public abstract void onNewMessage(String message, String eventNameEN, String eventNameCN);

    public abstract void onDestroy();
}
