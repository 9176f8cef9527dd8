/*
 * On click, asks LoginActivity's getPermissionByRequestEachCombined for camera and external
 * storage write permission and hands the result to a LoginCameraPermissionConsumer that holds this
 * listener.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.Manifest;
import android.view.View;

class LoginCameraClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginCameraClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPermissionByRequestEachCombined(new LoginCameraPermissionConsumer(this), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
