/*
 * Runs the order payment requests with RxJava and reports each outcome to the view. onPayFailed
 * zips the order info and wallet info calls into one result, with each call guarded by
 * onErrorReturn. onOrderCreated picks a path by pay type: type 1 subscribes the charge directly,
 * while every other type flows into handlePayCharge, which maps through CreateOrderMapper and
 * PayByOrderMapper and reports on the main thread. onPaymentCompleted updates the order and hands
 * the result to PaymentConsumer. The remaining callbacks each send one request to a dedicated
 * observer.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract.OrderPaymentContract;
import com.pelralia.educationproject.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayPresenter extends BasePresenter<OrderPaymentContract.View2> implements OrderPaymentContract.Callback2 {

    private static final long TIMEOUT_MS = 5000L;
    public static String KEY_TAG = "key_tag"; //标记key
    public static String KEY_PARA = "key_para"; //入参key
    public static String KEY_DATA = "key_data"; //返回数据key
    public static String KEY_ERROR = "key_error"; //错误返回key
    public static String TAG_SUCCESS_PAID = "tag_success_paid"; //支付成功
    public static String TAG_SUCCESS = "tag_success"; //成功
    public static String TAG_FAIL = "tag_fail"; //失败
    public static String TAG_FAIL_PAID = "tag_fail_paid"; //支付失败
    public static String TAG_CANCEL_PAID = "tag_cancel_paid"; //支付取消

    public PayPresenter(OrderPaymentContract.View2 view) {
        super(view);
    }

    /**
     * Returns true only when the text parses as a JSON object; malformed text or a JSON array
     * throws inside the constructor and gives false. Example: "{}" is valid, "[1]" is not.
     */
    final boolean isJsonValid(String test) {
        common.log.util.LogUtils.d("checkJson====" + test);
        try {
            new JSONObject(test);
        } catch (Exception ex) {
            common.log.util.LogUtils.d(ex.toString());
            return false;
        }
        return true;
    }

    /**
     * Blocks on execute(), so it has to be called off the Android main thread. It returns true
     * only when the body's state field is 1; optInt reads a missing field as 0, and any exception
     * leaves the result false.
     */
    final boolean isStateOk(String url) {
        boolean out = false;
        try {
            String response = getApi().isChargeSuccess(url, getRequestBody("")).execute().body().string();
            JSONObject data = new JSONObject(response);
            if (data.optInt("state") == 1) {
                out = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * onErrorReturn replaces an error with the value from ErrorMessageMapper, so the zip in
     * onPayFailed still gets an item from this source.
     */
    private io.reactivex.Observable<String> fetchPayStatus(String url) {
        return getApi().getStudentOrderInfo(getRequestBody(url))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new ErrorMessageMapper(this));
    }


    @Override
    public void onPayFailed(final boolean isLoading, String url) {
        // Observable.zip emits once both sources have produced an item. Because both sources map
        // errors to values, one failed call alone does not end the combined stream.
        io.reactivex.Observable<String> payStateRequest = fetchPayStatus(url);
        io.reactivex.Observable<String> userCoursesRequest = fetchUserCourseRequest();
        if (isLoading) {
            getView().showLoading();
        }

        // both requests are combined into one result
        addDisposable(io.reactivex.Observable.zip(payStateRequest, userCoursesRequest, new SettlementCombiner(this))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SettlementConsumer(this), new ErrorLoggingConsumer(this)));
    }

    @Override
    public void onWalletFailed(boolean isLoading, String url) {
        addDisposable(getApi().getStudentCoupons(getRequestBody(url)), JsonType.ROWS, new CouponObserver(this, getView(), isLoading));
    }

    @Override
    public void onOrderStatusChanged(boolean isLoading, String url, int type) {
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(url)), JsonType.DATA, new SystemInfoObserver(this, getView(), isLoading, type));
    }

    @Override
    public void onOrderFailed(boolean isLoading, String cancelUrl, String restoreUrl) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Builds a one-entry JSON body {"XueYuanId": current user id} with Gson;
        // fetchUserCourseRequest builds the same body.
        Map<String, String> params = new HashMap<>();
        params.put("XueYuanId", UserUtils.getCurrentUserId());
        String userCoursesUrl = new com.google.gson.Gson().toJson(params);
        addDisposable(getApi().getXueYuanWalletInfo(getRequestBody(userCoursesUrl)),
                JsonType.DATA, new WalletObserver(this, getView(), isLoading));
    }

    @Override
    public void onOrderCreated(boolean isLoading, int type, String newModel, String wxPayUrl) {
        if (isLoading) {
            getView().showLoading();
        }
        io.reactivex.Observable<Map<String, Object>> observable = null;
        // Example: type 2 starts a charge, adds the PayPollMapper step, then continues into
        // handlePayCharge below.
        if (type == 2) {
            io.reactivex.Observable<Map<String, Object>> requestAlipay = fetchPayCharge(type, wxPayUrl);
            observable = mapPayResult(requestAlipay);
        } else if (type == 1) {
            addDisposable(fetchPayCharge(type, wxPayUrl).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LoadingHideConsumer(this), new ErrorToastConsumer(this)));
        } else {
            // Any type other than 1 or 2 builds its source from PayStartObservable.
            observable = io.reactivex.Observable.create(new PayStartObservable(this));
        }
        if (null != observable) {
            handlePayCharge(observable, newModel, type);
        }
    }

    private io.reactivex.Observable<String> fetchUserCourseRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("XueYuanId", UserUtils.getCurrentUserId());
        // EmptyErrorMapper supplies a substitute value when the wallet call fails, keeping the zip
        // in onPayFailed alive.
        String userCoursesUrl = new com.google.gson.Gson().toJson(params);
        return getApi().getXueYuanWalletInfo(getRequestBody(userCoursesUrl))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new EmptyErrorMapper(this));
    }

    @Override
    public void onPaymentCompleted(boolean isLoading, int type, String newModel, String updateUrl, String orderNo, boolean payState) {
        if (isLoading) {
            getView().showLoading();
        }

        // ResultMapper runs on an io thread, and PaymentConsumer gets the mapped result together
        // with payState, type, newModel and orderNo on the main thread.
        addDisposable(getApi().updateStudentOrder(getRequestBody(updateUrl))
                .map(new ResultMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PaymentConsumer(this, payState, type, newModel, orderNo), new ShowErrorConsumer(this)));
    }

    /**
     * Both mappers run on an io thread, because the subscribeOn nearest the source decides where
     * the chain runs. Results and errors are delivered on the main thread.
     */
    public void handlePayCharge(io.reactivex.Observable<Map<String, Object>> payCharge,
                                String createModel, int payType) {
        addDisposable(payCharge
                .map(new CreateOrderMapper(this, createModel))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new PayByOrderMapper(this, payType))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PaymentResultConsumer(this), new ErrorToastConsumer2(this)));
    }

    private io.reactivex.Observable<Map<String, Object>> fetchPayCharge(int type, String url) {
        // Each charge response is turned into a map by PayResultMapper, which also receives the
        // pay type.
        common.log.util.LogUtils.d(type + "==getPayCharge====" + url);
        return getApi().startCharge(getRequestBody(url)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new PayResultMapper(this, type));
    }

    /**
     * onOrderCreated only passes the non-null source from fetchPayCharge; a null argument gives
     * null back.
     */
    public io.reactivex.Observable<Map<String, Object>> mapPayResult(io.reactivex.Observable<Map<String, Object>> request) {
        if (request == null) {
            return null;
        }
        io.reactivex.Observable<Map<String, Object>> mapObservableRequest = request
                .map(new PayPollMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return mapObservableRequest;
    }
}
