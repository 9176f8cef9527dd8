/*
 * Acts on the permission result requested by CameraPermissionClickListener: when granted, it
 * starts FaceLivenessExpActivity from that listener's activity with request code 4132; otherwise
 * it shows a toast asking for camera and SD card write permission.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class FaceLivenessPermissionConsumer implements Consumer<Permission> {

    final CameraPermissionClickListener host;

    FaceLivenessPermissionConsumer(CameraPermissionClickListener host) {
        this.host = host;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if (permission.granted) {
            FaceLivenessExpActivity.launch(host.activity, 4132);
        } else {
            host.activity.showToast("请授予相机和SD卡写入权限!");
        }
    }
}
