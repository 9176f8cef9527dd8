// Stand-in for the Polyv VOD SDK client (account config and SDK setup); only the members the
// project calls.
package com.easefun.polyvsdk;

import android.content.Context;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();
    private String configString;
    private String aeskey;
    private String iv;
    private String userId;
    private Context context;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    /** The account's encrypted config string, its key and iv, and the account's user id. */
    public void setConfig(String configString, String aeskey, String iv, String userId, Context context) {
        this.configString = configString;
        this.aeskey = aeskey;
        this.iv = iv;
        this.userId = userId;
        this.context = context.getApplicationContext();
    }

    public void initSetting(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The SDK's own crash reporting; the stand-in reports nothing. */
    public void initCrashReport(Context context) {
    }
}
