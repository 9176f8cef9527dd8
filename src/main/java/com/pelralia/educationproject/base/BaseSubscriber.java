/*
 * Adapts RxJava's observer so subclasses handle only a value or a message string: each emitted
 * item goes to onSuccess, and any error is wrapped in a BaseException whose message goes to
 * onError(String). With the two-argument constructor and isShowDialog true, the view's loading
 * indicator is shown when the subscription starts and hidden again on error or completion.
 */
package com.pelralia.educationproject.base;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    /**
     * May be null, in which case the loading indicator is never touched.
     */
    protected BaseView view;

    /**
     * Defaults to false with the one-argument constructor, so that form never shows or hides
     * loading.
     */
    private boolean isShowDialog;

    public BaseSubscriber(BaseView view){
        this.view = view;
    }

    public BaseSubscriber(BaseView view,boolean isShowDialog){
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    @Override
    public void onError(Throwable e) {
        // Hidden on error as well as in onComplete, because an error stream never reaches
        // onComplete.
        if (view != null && isShowDialog){
            view.hideLoading();
        }
        //在此处理不同类型的异常，将异常封装成一种异常指定给调用层
        BaseException exception;
        if (e != null) {
            // An existing BaseException passes through unchanged, keeping its own message and
            // code.
            if (e instanceof BaseException) {
                exception = (BaseException) e;
            }else if (e instanceof HttpException){
                exception = new BaseException("网络问题",e , 1002);
            }else if (e instanceof ConnectException || e instanceof UnknownHostException){
                exception = new BaseException("连接错误",e , 1003);
            }else if (e instanceof InterruptedIOException){
                exception = new BaseException("连接超时",e , 1004);
            } else if (e instanceof JsonParseException ||
                    e instanceof JSONException ||
                    e instanceof ParseException) {
                exception = new BaseException("数据异常",e , 1001);
            } else {
                exception = new BaseException("未知错误",e , 1005);
            }
        } else {
            // A null throwable still yields a message, so the subclass never gets a missing
            // callback.
            exception = new BaseException("未知错误", e, 1005);
        }
        // Only the message reaches the subclass; the numeric code stays inside the wrapper.
        onError(exception.getErrorMsg());
    }

    public abstract void onSuccess(T result);

    public abstract void onError(String message);

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs when the subscription is made, before any item, so the indicator covers the
        // whole request.
        if (view != null && isShowDialog){
            view.showLoading();
        }
    }

    @Override
    public void onComplete() {
        if (view != null && isShowDialog){
            view.hideLoading();
        }
    }

}
