// Stand-in for the Polyv SDK (foundation log helper); not the real SDK, only the members the project calls.
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public class PolyvCommonLog {
    private static final String TAG = "PolyvCommonLog";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void exception(Throwable e) {
        Log.e(TAG, "exception", e);
    }
}
