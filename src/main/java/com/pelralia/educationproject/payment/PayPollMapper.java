/*
 * Confirms a reported payment by polling the order state, and it blocks the calling thread between
 * the checks.
 */
package com.pelralia.educationproject.payment;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * 支付成功后轮询订单状态，最多查询三次
 */

class PayPollMapper implements Function<Map<String, Object>, Map<String, Object>> {
    final PayPresenter presenter;

    PayPollMapper(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> resultMap) throws Exception {
        String tag = (String) resultMap.get(PayPresenter.KEY_TAG);
        // Only maps tagged TAG_SUCCESS_PAID are polled, and the map is changed in place. The
        // checks run about 1.5 s, 6.5 s and 11.5 s after entry. The first check where isStateOk is
        // true returns TAG_SUCCESS, and three misses set TAG_FAIL.
        if (tag != null && tag.equals(PayPresenter.TAG_SUCCESS_PAID)) {
            resultMap.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS);
            Thread.sleep(1500);
            String orderNo = (String) resultMap.get(PayPresenter.KEY_PARA);
            if (presenter.isStateOk(orderNo)) {
                return resultMap;
            }
            Thread.sleep(5000);
            if (presenter.isStateOk(orderNo)) {
                return resultMap;
            }
            Thread.sleep(5000);
            if (presenter.isStateOk(orderNo)) {
                return resultMap;
            }
            resultMap.put(PayPresenter.KEY_TAG, PayPresenter.TAG_FAIL);
        }
        return resultMap;
    }
}
