// Stand-in for the Polyv SDK (chat: raw socket message callback); only the members the project calls.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener {
    void onNewMessage(String message, String event);

    void onDestroy();
}
