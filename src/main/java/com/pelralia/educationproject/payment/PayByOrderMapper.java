/*
 * An RxJava mapping step that pays for a created order. It reads the order id from the incoming
 * map, posts it with the user's XueYuanId and payType to walletOrderPayment, and emits a new tag,
 * data and error map.
 */
package com.pelralia.educationproject.payment;

import com.google.gson.Gson;
import com.pelralia.educationproject.utils.UserUtils;

import common.log.util.LogUtils;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * 通过订单号调用支付
 */

class PayByOrderMapper implements Function<Map<String, Object>, Map<String, Object>> {
    final int payType;
    final PayPresenter presenter;

    PayByOrderMapper(PayPresenter presenter, int payType) {
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> resultMap) throws Exception {
        String tag = (String) resultMap.get(PayPresenter.KEY_TAG);
        // Failed or cancelled payments pass through unchanged, so their tag and error reach the
        // subscriber.
        if (tag != null && (tag.equals(PayPresenter.TAG_FAIL_PAID) || tag.equals(PayPresenter.TAG_CANCEL_PAID))) {
            return resultMap;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_FAIL);
        String orderId = (String) resultMap.get(PayPresenter.KEY_DATA);
        // A missing, empty or literal "null" id means order creation gave no id, so the earlier
        // error is carried over. Concatenating with "" turns an absent error into the text "null".
        if (orderId == null || orderId.length() == 0 || orderId.equals("null")) {
            map.put(PayPresenter.KEY_ERROR, "" + resultMap.get(PayPresenter.KEY_ERROR));
            return map;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("XueYuanId", UserUtils.getXueYuanId());
        requestMap.put("OrderId", orderId);
        requestMap.put("PaymentType", payType);
        String requestJson = new Gson().toJson(requestMap);
        LogUtils.d("getProductPayByOrder json===" + requestJson);
        // This request is synchronous. An empty body leaves TAG_FAIL with no error entry, a state
        // of 1 gives TAG_SUCCESS with the response's data string, and any other state stores the
        // response's message.
        Response<ResponseBody> responseBody = presenter.getApi().walletOrderPayment(presenter.getRequestBody(requestJson)).execute();
        if (responseBody.body() != null) {
            String response = responseBody.body().string();
            JSONObject object = new JSONObject(response);
            if (object.optInt("state") == 1) {
                map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS);
                map.put(PayPresenter.KEY_DATA, object.optString("data"));
            } else {
                map.put(PayPresenter.KEY_ERROR, object.optString("message"));
            }
        }
        return map;
    }
}
