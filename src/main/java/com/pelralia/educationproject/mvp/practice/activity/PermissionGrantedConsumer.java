/*
 * Receives each storage permission result for SaveQRCodeClickListener. When the permission is
 * granted, it passes the QR code OSS URL, the directory from UserUtils.getWeChatDir and a built
 * string to mPresenter.requestPaperSubmit. A denial is only logged.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.tbruyelle.rxpermissions2.Permission;

import common.log.util.LogUtils;
import io.reactivex.functions.Consumer;

class PermissionGrantedConsumer implements Consumer<Permission> {
    final SaveQRCodeClickListener activity;

    PermissionGrantedConsumer(SaveQRCodeClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        LogUtils.d("permission========" + permission.granted);
        if (permission.granted) {
            // The last argument is string concatenation: the formatted year, then subjectDetailId,
            // then the digit 1. An id of 57 gives the year followed by "571".
            activity.activity.mPresenter.requestPaperSubmit
                    (activity.activity.projectBean.getQRCodeUrlOss(), UserUtils.getWeChatDir(activity.activity.mContext),
                            StringUtils.formatNow("yyyy") + activity.activity.subjectDetailId + 1);
        }
    }
}
