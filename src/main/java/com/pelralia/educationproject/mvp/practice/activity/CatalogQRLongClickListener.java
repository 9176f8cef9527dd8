package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

import core.util.log.Logger;

class CatalogQRLongClickListener implements View.OnLongClickListener {
    final CatalogPaperActivity activity;

    CatalogQRLongClickListener(CatalogPaperActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false leaves the long click unconsumed, so other long-click handling can still
     * run.
     */
    @Override
    public boolean onLongClick(View view) {
        Logger.d("getQRCodeUrlOss========" + activity.projectBean.getQRCodeUrlOss());
        activity.checkStoragePermission();
        return false;
    }
}
