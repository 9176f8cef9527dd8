// Stand-in for the Polyv SDK (foundation net: request callback); only the members the project calls.
package com.easefun.polyv.foundationsdk.net;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

/**
 * onSuccess gets the data of a good reply, onFailure a reply the service refused, onError a
 * request that failed (no connection, bad body). All three run on the main thread.
 */
public abstract class PolyvrResponseCallback<T> {
    private static final String TAG = "PolyvrResponseCallback";

    public abstract void onSuccess(T t);

    public void onFailure(PolyvResponseBean<T> responseBean) {
        PolyvCommonLog.e(TAG, "onFailure: " + (responseBean == null ? null : responseBean.getMessage()));
    }

    public void onError(Throwable e) {
        PolyvCommonLog.exception(e);
    }

    public void onFinish() {
    }
}
