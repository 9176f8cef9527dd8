/*
 * Source for requestAlipayOrder when payType is neither 1 nor 2. On subscribe it emits one map
 * holding KEY_TAG mapped to TAG_SUCCESS, so handlePayResult proceeds without a charge request.
 */
package com.pelralia.educationproject.paper.presenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Success tag emitter
 */
class SuccessTagEmitter implements io.reactivex.ObservableOnSubscribe<Map<String, Object>> {
    final ExamPayPresenter presenter;

    SuccessTagEmitter(ExamPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Map<String, Object>> e) throws Exception {
        Map<String, Object> result = new HashMap<>();
        result.put(ExamPayPresenter.KEY_TAG, ExamPayPresenter.TAG_SUCCESS);
        e.onNext(result);
    }
}
