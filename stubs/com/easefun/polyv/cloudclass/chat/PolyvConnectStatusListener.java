// Stand-in for the Polyv SDK (chat: connection state callback); only the members the project calls.
package com.easefun.polyv.cloudclass.chat;

import androidx.annotation.Nullable;

public interface PolyvConnectStatusListener {
    int STATUS_DISCONNECT = 1;
    int STATUS_LOGINING = 2;
    int STATUS_LOGINSUCCESS = 3;

    void onConnectStatusChange(int status, @Nullable Throwable throwable);
}
