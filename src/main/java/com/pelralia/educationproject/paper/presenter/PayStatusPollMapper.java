/*
 * Confirms a payment reported as paid. For TAG_SUCCESS_PAID it rewrites the tag to TAG_SUCCESS and
 * asks isPaySuccess with the KEY_PARA order number up to three times, after waits of 1.5, 5 and 5
 * seconds, at most 11.5 seconds of sleep in all. If every check fails the tag becomes TAG_FAIL,
 * and other tags pass through unchanged. The input map is changed in place and returned.
 */
package com.pelralia.educationproject.paper.presenter;

import java.util.Map;

import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.KEY_PARA;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.KEY_TAG;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.TAG_FAIL;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.TAG_SUCCESS;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.TAG_SUCCESS_PAID;

//再次轮询查询订单状态
class PayStatusPollMapper implements io.reactivex.functions.Function<Map<String, Object>, Map<String, Object>> {
    final ExamPayPresenter presenter;

    PayStatusPollMapper(ExamPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> input) throws Exception {
        String paidTag = (String) input.get(KEY_TAG);
        if (paidTag != null && paidTag.equals(TAG_SUCCESS_PAID)) {
            input.put(KEY_TAG, TAG_SUCCESS);
            // Thread.sleep blocks whichever thread this step runs on.
            Thread.sleep(1500);
            String outTradeNo = (String) input.get(KEY_PARA);
            if (presenter.isPaySuccess(outTradeNo))
                return input;
            Thread.sleep(5000);
            if (presenter.isPaySuccess(outTradeNo))
                return input;
            Thread.sleep(5000);
            if (presenter.isPaySuccess(outTradeNo))
                return input;
            //出错了
            input.put(KEY_TAG, TAG_FAIL);
        }
        return input;
    }
}
