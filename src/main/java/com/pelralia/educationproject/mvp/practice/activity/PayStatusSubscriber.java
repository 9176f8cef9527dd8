/*
 * Supplies an Observable source that emits one map, tagged TAG_SUCCESS_PAID, which carries the
 * activity's outTradeNo under KEY_PARA. It calls onNext only.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import com.pelralia.educationproject.payment.PayPresenter;

import java.util.HashMap;
import java.util.Map;

class PayStatusSubscriber implements io.reactivex.ObservableOnSubscribe<Map<String, Object>> {

    final PayResultReceiver receiver;

    PayStatusSubscriber(PayResultReceiver receiver) {
        super();
        this.receiver = receiver;

    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Map<String, Object>> e) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS_PAID);
        // outTradeNo is read when the observable is subscribed, not when this object is created.
        map.put(PayPresenter.KEY_PARA, receiver.activity.outTradeNo);
        e.onNext(map);
    }
}
