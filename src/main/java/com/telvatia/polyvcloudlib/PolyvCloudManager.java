package com.telvatia.polyvcloudlib;

import android.app.Application;

import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;

/**
 * Sets up the Polyv cloud-class (live) SDK once for the process.
 */
public class PolyvCloudManager {

    public static void init(Application application) {
        PolyvLiveSDKClient.getInstance().initContext(application);
    }
}
