/*
 * Handles the permission result for LoginCameraClickListener: when granted, it starts
 * FaceLivenessExpActivity from the login activity with request code 4131; when denied, it shows a
 * toast asking for camera and SD card write permission.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class LoginCameraPermissionConsumer implements Consumer<Permission> {

    final LoginCameraClickListener host;

    LoginCameraPermissionConsumer(LoginCameraClickListener host) {
        this.host = host;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if (permission.granted) {
            FaceLivenessExpActivity.launch(host.activity, 4131);
        } else {
            host.activity.showToast("请授予相机和SD卡写入权限!");
        }
    }
}
