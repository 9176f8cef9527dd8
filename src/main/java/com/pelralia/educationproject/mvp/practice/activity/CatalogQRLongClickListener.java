/*
 * A long press on the QR code logs its OSS URL and starts the storage permission check.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

import common.log.util.LogUtils;

class CatalogQRLongClickListener implements View.OnLongClickListener {
    final CatalogPaperActivity activity;

    CatalogQRLongClickListener(CatalogPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        LogUtils.d("getQRCodeUrlOss========" + activity.projectBean.getQRCodeUrlOss());
        activity.checkStoragePermission();
        // Returning false tells Android the long click was not consumed.
        return false;
    }
}
