package com.pelralia.educationproject;

import com.tencent.smtt.sdk.QbSdk;

import common.log.util.LogUtils;

/**
 * Receives X5 web core start-up callbacks from QbSdk.initX5Environment and only logs them,
 * including whether the view core loaded.
 */
class X5InitCallback implements QbSdk.PreInitCallback {
    final MyApplication application;

    X5InitCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onCoreInitFinished() {
        LogUtils.d("========onCoreInitFinished===");
    }

    @Override
    public void onViewInitFinished(boolean loaded) {
        LogUtils.d(loaded + "");
    }
}
