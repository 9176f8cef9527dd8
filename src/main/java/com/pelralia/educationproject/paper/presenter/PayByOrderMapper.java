/*
 * Payment step of ExamPayPresenter's chain that turns an order number from the previous step into
 * payment data. It posts a JSON body with XueYuanId, OrderId and PaymentType to
 * walletOrderPayment. It maps the reply to TAG_SUCCESS with KEY_DATA, or to TAG_FAIL with
 * KEY_ERROR. Failed and cancelled payments pass through untouched.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.KEY_DATA;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.KEY_ERROR;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.KEY_TAG;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.TAG_CANCEL_PAID;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.TAG_FAIL;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.TAG_FAIL_PAID;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.TAG_SUCCESS;

//根据订单查询支付信息
class PayByOrderMapper implements io.reactivex.functions.Function<Map<String, Object>, Map<String, Object>> {
    final ExamPayPresenter presenter;

    final int payType;

    PayByOrderMapper(ExamPayPresenter presenter, int payType) {
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> input) throws Exception {
        String paidTag = (String) input.get(KEY_TAG);
        // Unlike CreateOrderMapper, a missing tag is checked for null here and simply lets
        // processing continue.
        if (paidTag != null && (paidTag.equals(TAG_FAIL_PAID) || paidTag.equals(TAG_CANCEL_PAID)))
            return input;
        Map<String, Object> result = new HashMap<>();
        result.put(KEY_TAG, TAG_FAIL);
        String orderNo = (String) input.get(KEY_DATA);
        // A null, empty or literal "null" order number stops here. The earlier error is copied as
        // text, so an input without KEY_ERROR yields the string "null".
        if (orderNo == null || orderNo.length() == 0 || orderNo.equals("null")) {
            result.put(KEY_ERROR, "" + input.get(KEY_ERROR));
            return result;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", UserUtils.getXueYuanId());
        map.put("OrderId", orderNo);
        map.put("PaymentType", payType);
        com.google.gson.Gson converter = new com.google.gson.Gson();
        String str = converter.toJson(map);
        common.log.util.LogUtils.d("getProductPayByOrder json===" + str);
        // execute() blocks the current thread until walletOrderPayment replies; an empty body
        // returns the TAG_FAIL result.
        Response<ResponseBody> response = presenter.getApi().walletOrderPayment(presenter.getRequestBody(str)).execute();
        if (response.body() == null) {
            return result;
        }
        str = response.body().string();
        JSONObject jObject = new JSONObject(str);
        // A state of 1 gives TAG_SUCCESS with the data text; any other or missing state keeps
        // TAG_FAIL with the message.
        if (jObject.optInt("state") == 1) {
            result.put(KEY_TAG, TAG_SUCCESS);
            result.put(KEY_DATA, jObject.optString("data"));
        } else {
            result.put(KEY_ERROR, jObject.optString("message"));
        }
        return result;
    }
}
