// Stand-in for Umeng push `com.umeng.message.UmengMessageHandler` (not served, not rebuilt): builds
// the notification for an arriving message. No message arrives here.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /** Null means the SDK's default notification style. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
