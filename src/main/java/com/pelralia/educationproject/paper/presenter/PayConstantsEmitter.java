/*
 * Source used by PayStatusConsumer when needCheck is true. On subscribe it emits one map with
 * PayPresenter.KEY_TAG set to PayPresenter.TAG_SUCCESS, and handlePayResult works on that map.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.payment.PayPresenter;

import java.util.HashMap;
import java.util.Map;

class PayConstantsEmitter implements io.reactivex.ObservableOnSubscribe<Map<String, Object>> {
    final PayStatusConsumer presenter;

    PayConstantsEmitter(PayStatusConsumer presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Map<String, Object>> e) throws Exception {
        Map<String, Object> result = new HashMap<>();
        result.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS);
        e.onNext(result);
    }
}
