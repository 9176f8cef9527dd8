/*
 * Seeds the payment steps with a single map tagged TAG_SUCCESS. It never calls onComplete, so that
 * one emission is all the source produces.
 */
package com.pelralia.educationproject.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化
 */

class PayStartObservable implements io.reactivex.ObservableOnSubscribe<Map<String, Object>> {
    final PayPresenter presenter;

    PayStartObservable(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Map<String, Object>> e) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS);
        e.onNext(map);
    }
}
