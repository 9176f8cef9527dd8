/*
 * On click, asks the host login activity for camera and external-storage permissions together, and
 * hands the outcome to a FaceLivenessPermissionConsumer built around this listener.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.Manifest;
import android.view.View;

class CameraPermissionClickListener implements View.OnClickListener {
    final PasswordLoginActivity activity;

    CameraPermissionClickListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getPermissionByRequestEachCombined(new FaceLivenessPermissionConsumer(this), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
