/*
 * One step of ExamPayPresenter's payment chain that turns the incoming tag map into a new map for
 * later steps to read. That map holds either an order number under KEY_DATA with TAG_SUCCESS, or
 * TAG_FAIL with an optional KEY_ERROR message. Failed and cancelled payments pass through
 * untouched.
 */
package com.pelralia.educationproject.paper.presenter;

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

//生成订单
class CreateOrderMapper implements io.reactivex.functions.Function<Map<String, Object>, Map<String, Object>> {
    final ExamPayPresenter presenter;

    final String orderJson;

    CreateOrderMapper(ExamPayPresenter presenter, String orderJson) {
        this.presenter = presenter;
        this.orderJson = orderJson;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> input) throws Exception {
        // Concatenating with "" turns a missing tag into the text "null", so the equals checks
        // never see a null.
        String paidTag = "" + (String) input.get(KEY_TAG);
        if (paidTag.equals(TAG_FAIL_PAID) || paidTag.equals(TAG_CANCEL_PAID))
            return input;
        if (!presenter.isJsonValid(orderJson)) {
            //无需生成订单，直接把 orderJson 作为数据传递
            Map<String, Object> map1 = new HashMap<>();
            map1.put(KEY_TAG, TAG_SUCCESS);
            map1.put(KEY_DATA, orderJson);
            return map1;
        }
        // The result starts as TAG_FAIL, so an empty body or a state other than 1 both report
        // failure.
        Map<String, Object> result = new HashMap<>();
        result.put(KEY_TAG, TAG_FAIL);
        common.log.util.LogUtils.d("createProductOrderForResponseBody=====" + orderJson);
        // execute() is a synchronous Retrofit call and blocks the current thread until the reply
        // arrives.
        Response<ResponseBody> response = presenter.getApi().getPaperCreateOrderListRaw(presenter.getRequestBody(orderJson)).execute();
        if (response.body() == null) {
            return result;
        }
        String str = response.body().string();
        JSONObject jObject = new JSONObject(str);
        // Example: {"state":1,"data":"A1"} yields TAG_SUCCESS with KEY_DATA "A1". A missing state
        // reads as 0, which keeps TAG_FAIL and stores the message text.
        if (jObject.optInt("state") == 1) {
            result.put(KEY_TAG, TAG_SUCCESS);
            result.put(KEY_DATA, jObject.optString("data"));
        } else {
            result.put(KEY_ERROR, jObject.optString("message"));
        }
        return result;
    }
}
