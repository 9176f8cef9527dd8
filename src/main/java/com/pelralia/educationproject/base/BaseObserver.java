package com.pelralia.educationproject.base;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;

/**
 * Receives one server reply (the raw JSON text) and hands it on as T: onSuccess with the part of
 * the reply that the presenter's JsonType picks (see BasePresenter), or onError(code, message)
 * with the server's state and message when state is not 1, or with BaseSubscriber's codes when
 * the request itself failed (1001 data, 1002 HTTP, 1003 connection, 1004 timeout, 1005 unknown).
 * <p>
 * T is read from the subclass's declaration (class X extends BaseObserver&lt;List&lt;Foo&gt;&gt;),
 * or is a list of the given class for the (view, Class, showErrorToast) form.
 * With showDialog the view's loading dialog is shown on subscribe and hidden when the reply or
 * the error is in.
 */
public abstract class BaseObserver<T> extends DisposableObserver<String> {

    protected BaseView view;
    private boolean isShowDialog;
    private Type resultType;
    private BasePresenter.JsonType jsonType = BasePresenter.JsonType.DATA;

    public BaseObserver(BaseView view) {
        this.view = view;
        this.resultType = findResultType();
    }

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this(view);
        this.isShowDialog = isShowDialog;
    }

    /**
     * T is a List of {@code cl}. showErrorToast is the caller's wish; BaseObserver itself shows no
     * toast.
     */
    public BaseObserver(BaseView view, Class cl, boolean showErrorToast) {
        this.view = view;
        this.resultType = TypeToken.getParameterized(List.class, cl).getType();
    }

    void setJsonType(BasePresenter.JsonType jsonType) {
        if (jsonType != null) {
            this.jsonType = jsonType;
        }
    }

    public abstract void onSuccess(T result);

    public abstract void onError(int code, String message);

    @Override
    protected void onStart() {
        super.onStart();
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(String json) {
        T result;
        try {
            JsonObject reply = BasePresenter.readReply(json);
            int state = BasePresenter.stateOf(reply);
            if (state != 1) {
                onError(state, BasePresenter.messageOf(reply));
                return;
            }
            result = BasePresenter.parse(jsonType, reply, resultType);
        } catch (RuntimeException e) {
            common.log.util.LogUtils.d("BaseObserver parse===" + e.toString());
            onError(1001, "数据异常");
            return;
        }
        onSuccess(result);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
        common.log.util.LogUtils.d("BaseObserver onError===" + e);
        BaseException exception;
        if (e instanceof BaseException) {
            exception = (BaseException) e;
        } else if (e instanceof HttpException) {
            exception = new BaseException("网络问题", e, 1002);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            exception = new BaseException("连接错误", e, 1003);
        } else if (e instanceof InterruptedIOException) {
            exception = new BaseException("连接超时", e, 1004);
        } else if (e instanceof JsonParseException || e instanceof org.json.JSONException) {
            exception = new BaseException("数据异常", e, 1001);
        } else {
            exception = new BaseException("未知错误", e, 1005);
        }
        onError(exception.getCode(), exception.getErrorMsg());
    }

    @Override
    public void onComplete() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    /**
     * The T of the nearest subclass declaration that names it; String when none does.
     */
    private Type findResultType() {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != BaseObserver.class) {
            cls = cls.getSuperclass();
        }
        if (cls != null && cls.getGenericSuperclass() instanceof ParameterizedType) {
            Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
            if (type instanceof Class || type instanceof ParameterizedType) {
                return type;
            }
        }
        return String.class;
    }
}
