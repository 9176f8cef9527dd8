package com.pelralia.educationproject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelralia.educationproject.mvp.mine.activity.MyMsgActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * Opens the message list screen when the user taps an Umeng push notification, both for
 * custom-action messages and for the default launch-app action.
 */
class PushClickHandler extends UmengNotificationClickHandler {
    final MyApplication application;

    PushClickHandler(MyApplication application) {
        this.application = application;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Intent intent = new Intent(context, MyMsgActivity.class);
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is required
        // or startActivity throws.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        // The default launch runs first, and then the message screen is started on top of it.
        super.launchApp(context, msg);
        Intent intent = new Intent(context, MyMsgActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
