// Stand-in for Baidu face liveness `com.baidu.idl.face.platform.FaceSDKManager` (a camera device
// with a native face engine, not served and not rebuilt). It keeps the config it is given;
// initialize reports failure because there is no face engine or licence on this device.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {

    /** Code given to initFailure when the engine can't be started. */
    private static final int ERROR_ENGINE_UNAVAILABLE = -1;

    private static FaceSDKManager instance;

    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }

    /**
     * Starts the face engine with the licence file from the assets. No engine is present here, so
     * the callback always receives initFailure.
     */
    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        if (callback != null) {
            callback.initFailure(ERROR_ENGINE_UNAVAILABLE,
                    "face engine not available on this device (licence " + licenseFileName + " not loaded)");
        }
    }
}
