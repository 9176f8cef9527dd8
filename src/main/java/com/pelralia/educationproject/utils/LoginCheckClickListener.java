package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;

/**
 * A click that needs a logged-in user: a guest is sent to the login screen instead, anyone else
 * reaches the wrapped listener. With a null context no check is made and the click always goes
 * through.
 */
public class LoginCheckClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final Context context;

    public LoginCheckClickListener(View.OnClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (context != null && !UserUtils.isLoggedIn()) {
            if (context instanceof Activity) {
                UserUtils.openPasswordLogin((Activity) context, false);
            } else {
                Intent intent = new Intent(context, PasswordLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return;
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
