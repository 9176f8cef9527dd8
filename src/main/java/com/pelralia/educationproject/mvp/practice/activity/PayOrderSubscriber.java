/*
 * Supplies an Observable source that emits one map holding PayPresenter.KEY_TAG set to
 * TAG_SUCCESS. It calls onNext only, never onComplete or onError.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import com.pelralia.educationproject.payment.PayPresenter;

import java.util.HashMap;
import java.util.Map;

class PayOrderSubscriber implements io.reactivex.ObservableOnSubscribe<Map<String, Object>> {

    final PracticeBuyActivity activity;

    PayOrderSubscriber(PracticeBuyActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Map<String, Object>> e) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS);
        e.onNext(map);
    }
}
