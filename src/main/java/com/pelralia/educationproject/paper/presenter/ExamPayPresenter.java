/*
 * Drives exam payment for an OrderPayContract.View2. It requests a charge, order settlement data,
 * the wallet balance and coupons, and feeds the results back to the view. The charge and order
 * flows are RxJava chains built here and finished by small mapper and consumer classes in this
 * package. requestWechatOrder first updates the order, and its PayStatusConsumer then calls back
 * into requestAlipayOrder or handlePayResult. The chains built here start their network work on
 * the io scheduler and deliver to the Android main thread, and each subscription is registered
 * through addDisposable.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.OrderPayContract;
import com.pelralia.educationproject.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ExamPayPresenter extends BasePresenter<OrderPayContract.View2> implements OrderPayContract.Presenter {

    public ExamPayPresenter(OrderPayContract.View2 view) {
        super(view);
    }

    @Override
    public void requestCreateOrder(boolean isLoading, String productJson, String exchangeJson) {
    }

    /**
     * Picks a chain by payType. Value 2 requests a charge, adds subscribeIo's step and hands the
     * result to handlePayResult. Value 1 only requests the charge and hides loading when it
     * arrives. Any other value skips the network and gives handlePayResult a single TAG_SUCCESS
     * map. json goes to handlePayResult, and exchangeJson is the charge body.
     */
    @Override
    public void requestAlipayOrder(boolean isLoading, int payType, String json, String exchangeJson) {
        if (isLoading) {
            getView().showLoading();
        }
        // Stays null only on the payType 1 branch, which subscribes by itself, so the check below
        // then skips handlePayResult.
        io.reactivex.Observable<Map<String, Object>> handler = null;
        if (payType == 2) {
            io.reactivex.Observable<Map<String, Object>> observable = createPayCharge(payType, exchangeJson);
            handler = subscribeIo(observable);
        } else if (payType == 1) {
            // Observed on the main thread because both HideLoadingConsumer and LoadErrorConsumer
            // call into the view.
            io.reactivex.Observable<Map<String, Object>> observable = createPayCharge(payType, exchangeJson)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            addDisposable(observable
                    .subscribe(new HideLoadingConsumer(this), new LoadErrorConsumer(this)));
        } else {
            // Emits one map with KEY_TAG set to TAG_SUCCESS, so handlePayResult runs without any
            // charge request.
            handler = io.reactivex.Observable.create(new SuccessTagEmitter(this));
        }
        if (handler != null) {
            handlePayResult(handler, json, payType);
        }

    }

    /**
     * 查询钱包余额
     */
    @Override
    public void requestWalletInfo(boolean isLoading) {
        // The request body is {"XueYuanId": current user id} as JSON, the same body that
        // fetchWalletAmount builds.
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        String json = new com.google.gson.Gson().toJson(map);
        // Parsed with JsonType.DATA and delivered to WalletInfoObserver, which reads Amount from
        // the result.
        addDisposable(getApi().getXueYuanWalletInfo(getRequestBody(json)), JsonType.DATA, new WalletInfoObserver(this, getView(), isLoading));
    }

    @Override
    public void requestOrderSettlement(boolean isLoading, String json) {
        io.reactivex.Observable<String> orderInfo =
                fetchOrderInfo(json);
        io.reactivex.Observable<String> walletInfo = fetchWalletAmount();
        if (isLoading) {
            getView().showLoading();
        }

        // zip pairs the first order value with the first wallet value and runs
        // SettlementZipFunction on the thread that delivers the later of the two. The result then
        // moves to the main thread for SettlementConsumer.
        addDisposable(io.reactivex.Observable
                .zip(orderInfo, walletInfo, new SettlementZipFunction(this))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SettlementConsumer(this), new ErrorConsumer(this))
        );
    }

    @Override
    public void requestCouponList(boolean isLoading, String json) {
        // The base parser reads the body with JsonType.ROWS, and CouponListObserver gets the
        // result.
        addDisposable(getApi().getStudentCoupons(getRequestBody(json)), JsonType.ROWS, new CouponListObserver(this, getView(), isLoading));
    }

    @Override
    public void requestWechatOrder(boolean isLoading, int payType, String json, String exchangeJson, String productJson, boolean createOrder) {
        if (isLoading) {
            getView().showLoading();
        }

        // The order is updated with exchangeJson first, and ResultMapper turns the reply into a
        // map on the io thread.
        io.reactivex.Observable<Map<String, Object>> item = getApi()
                .updateStudentOrder(this.getRequestBody(exchangeJson))
                .map(new ResultMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());

        // PayStatusConsumer receives createOrder as needCheck, json as tag and productJson as
        // data. Without the flag it calls requestAlipayOrder again with productJson as the charge
        // body. With the flag it skips the charge and goes straight to handlePayResult.
        this.addDisposable(
            item.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PayStatusConsumer(this, createOrder, payType, json, productJson), new RequestErrorConsumer(this))
        );
    }

    /**
     * Runs CreateOrderMapper with json and then PayByOrderMapper with type on each map from the
     * source, and delivers the result to OrderResultConsumer on the main thread. Every source
     * built in this package emits on an io thread, so both mappers run off the main thread.
     */
    public void handlePayResult(io.reactivex.Observable<Map<String, Object>> observable, String json, int type) {
        addDisposable(
                observable.map(new CreateOrderMapper(this, json))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(new PayByOrderMapper(this, type))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new OrderResultConsumer(this), new OrderErrorConsumer(this))
        );
    }

    /**
     * Sends json (callers pass exchangeJson) to startCharge on the io scheduler and maps the reply
     * with PayInfoMapper, which is given payType.
     */
    private io.reactivex.Observable<Map<String, Object>> createPayCharge(int payType, String json) {
        common.log.util.LogUtils.d(payType + "==getPayCharge====" + json);

        return getApi()
                .startCharge(this.getRequestBody(json))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new PayInfoMapper(this, payType));
    }

    /**
     * Adds the PayStatusPollMapper step on the io scheduler. A null source gives null, which the
     * null check in requestAlipayOrder then skips.
     */
    public io.reactivex.Observable<Map<String, Object>> subscribeIo(final io.reactivex.Observable<Map<String, Object>> observable) {
        if (observable != null) {
            return observable
                    .map(new PayStatusPollMapper(this))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
        return null;
    }

    private static final long TIMEOUT_MS = 5000L;
    /**
     * Keys of the result maps passed along the pay chain; SuccessTagEmitter writes KEY_TAG.
     */
    public static String KEY_TAG = "key_tag";
    public static String KEY_PARA = "key_para";
    public static String KEY_DATA = "key_data";
    public static String KEY_ERROR = "key_error";

    /**
     * Values stored under KEY_TAG; SuccessTagEmitter and the default branch of requestAlipayOrder
     * use TAG_SUCCESS.
     */
    public static String TAG_SUCCESS_PAID = "tag_success_paid";
    public static String TAG_SUCCESS = "tag_success";
    public static String TAG_FAIL = "tag_fail";
    public static String TAG_FAIL_PAID = "tag_fail_paid";
    public static String TAG_CANCEL_PAID = "tag_cancel_paid";

    /**
     * A failed order request is turned into a value by ThrowableMessageMapper, so it does not end
     * the zip in requestOrderSettlement.
     */
    private io.reactivex.Observable<String> fetchOrderInfo(String json) {
        return getApi().getStudentOrderInfo(this.getRequestBody(json))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturn(new ThrowableMessageMapper(this));
    }

    /**
     * Uses the same body as requestWalletInfo. A failure becomes a value through
     * EmptyStringMapper, so the zip still gets one value from each side.
     */
    private io.reactivex.Observable<String> fetchWalletAmount() {
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        String json = (new com.google.gson.Gson()).toJson(map);
        return getApi().getXueYuanWalletInfo(this.getRequestBody(json))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturn(new EmptyStringMapper(this));
    }

    /**
     * True only if json parses as a JSON object. An array, plain text or null is logged and gives
     * false.
     */
    final boolean isJsonValid(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
            return false;
        }
    }

    /**
     * Sends json with an empty request body through a blocking execute(), so the calling thread
     * waits for the reply. The result is true only when the reply's state field is 1. Example:
     * {"state":1} gives true, while {"state":0} or a reply with no state gives false. A failed
     * call, a null body or a reply that is not a JSON object is caught, printed and gives false.
     */
    final boolean isPaySuccess(String json) {
        boolean isSuccess = false;
        try {
            ResponseBody body = getApi().isChargeSuccess(json, getRequestBody("")).execute().body();
            String bodyString = body.string();
            JSONObject jsonObject = new JSONObject(bodyString);
            int state = jsonObject.optInt("state");
            if (state == 1) {
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }
}
