/*
 * An RxJava mapping step that creates the student order with a blocking API call and passes the
 * order data on in the shared tag, data and error map used by the payment steps.
 */
package com.pelralia.educationproject.payment;

import common.log.util.LogUtils;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * 创建订单
 */

class CreateOrderMapper implements Function<Map<String, Object>, Map<String, Object>> {
    final String orderJson;
    final PayPresenter presenter;

    CreateOrderMapper(PayPresenter presenter, String orderJson) {
        this.presenter = presenter;
        this.orderJson = orderJson;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> stringObjectMap) throws Exception {
        String tag = (String) stringObjectMap.get(PayPresenter.KEY_TAG);
        // A map already tagged as a failed or cancelled payment passes through untouched, so no
        // order is created for it.
        if (tag != null && (tag.equals(PayPresenter.TAG_FAIL_PAID) || tag.equals(PayPresenter.TAG_CANCEL_PAID))) {
            return stringObjectMap;
        }

        // When isJsonValid rejects orderJson, no request is sent, and orderJson itself goes on as
        // the data under TAG_SUCCESS.
        if (!presenter.isJsonValid(orderJson)) {
            Map<String, Object> map = new HashMap<>();
            map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS);
            map.put(PayPresenter.KEY_DATA, orderJson);
            return map;
        }

        // The map starts as TAG_FAIL and is upgraded only when the response state is 1. An empty
        // body leaves TAG_FAIL with neither a data nor an error entry.
        Map<String, Object> map = new HashMap<>();
        map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_FAIL);
        LogUtils.d("createProductOrderForResponseBody=====" + orderJson);
        // execute() runs synchronously, so this step needs a background scheduler. Network or JSON
        // exceptions thrown here end the stream through its error path.
        Response<ResponseBody> responseBody = presenter.getApi().createStudentOrder(presenter.getRequestBody(orderJson)).execute();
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
