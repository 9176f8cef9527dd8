// Stand-in for the Polyv SDK (foundation net: runs a request and hands the result to a callback);
// only the members the project calls.
package com.easefun.polyv.foundationsdk.net;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PolyvResponseExcutor {

    /**
     * Runs a request whose reply is the data itself (no envelope): the data goes to onSuccess, a
     * failure of the request to onError, both on the main thread.
     */
    public static <T> Disposable excuteUndefinData(Observable<T> observable, final PolyvrResponseCallback<T> callback) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                    callback.onFinish();
                }, e -> {
                    callback.onError(e);
                    callback.onFinish();
                });
    }

    /**
     * Runs a request whose reply is an envelope: code 200 gives its data to onSuccess, any other
     * code goes to onFailure; a failure of the request goes to onError.
     */
    public static <T> Disposable excuteDataBean(Observable<PolyvResponseBean<T>> observable, final PolyvrResponseCallback<T> callback) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        callback.onSuccess(bean.getData());
                    } else {
                        callback.onFailure(bean);
                    }
                    callback.onFinish();
                }, e -> {
                    callback.onError(e);
                    callback.onFinish();
                });
    }
}
