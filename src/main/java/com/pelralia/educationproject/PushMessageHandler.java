package com.pelralia.educationproject;

import android.app.Notification;
import android.content.Context;

import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * Posts a CodeMessageEvent on RxBus each time Umeng builds a notification for an incoming push,
 * then lets the default handler build that notification, so subscribers learn of new messages.
 */
class PushMessageHandler extends UmengMessageHandler {
    final MyApplication application;

    PushMessageHandler(MyApplication application) {
        this.application = application;
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        RxBus.getInstance().post(new CodeMessageEvent(257, "UMENG_NEW_MSG"));
        return super.getNotification(context, msg);
    }
}
