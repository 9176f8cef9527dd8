package com.pelralia.educationproject.utils;

import com.baidu.idl.face.platform.listener.IInitCallback;

/**
 * Result of the face SDK start in UserUtils.initFaceSdk; a failure is only logged, the liveness
 * screen then reports its own error.
 */
class FaceInitListener implements IInitCallback {
    @Override
    public void initSuccess() {
        common.log.util.LogUtils.d("face sdk init success");
    }

    @Override
    public void initFailure(int errCode, String errMsg) {
        android.util.Log.w("FaceInitListener", "face sdk init failed: " + errCode + " " + errMsg);
    }
}
