// Stand-in for Tencent X5/TBS `com.tencent.smtt.sdk.QbSdk` (the X5 browser engine, not served and
// not rebuilt). There is no X5 core on this device: initX5Environment answers its callback with the
// core init finished and the X5 view not loaded, so pages fall back to the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    private static boolean downloadWithoutWifi;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean loaded);
    }

    private QbSdk() {
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
        downloadWithoutWifi = enabled;
    }

    /**
     * Answers on the main thread after the caller returns, as the engine does: the core init has
     * finished, and the X5 view is not loaded because no core is installed.
     */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
