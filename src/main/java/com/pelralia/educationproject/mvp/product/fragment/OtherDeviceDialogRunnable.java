/*
 * Shows a single-button dialog with no title saying the account has logged in on another device;
 * confirming finishes the activity.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.widget.CommonDialog;

class OtherDeviceDialogRunnable implements Runnable {
    final ReloginCheckRunnable owner;

    OtherDeviceDialogRunnable(ReloginCheckRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        (new CommonDialog(this.owner.mapper.fragment.mContext)).setMessage("该账号已在其他设备登录！").setSingleButton().setTitle((String) null).setPositiveButton("确定", new OtherDeviceDialogConfirmListener(this)).show();
    }
}
