/*
 * Source for an Observable that emits one new map on each subscription, holding only the success
 * tag under KEY_TAG. PaymentConsumer builds it and hands the resulting Observable to the pay
 * presenter's charge step.
 */
package com.pelralia.educationproject.payment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class MapSubscriber implements ObservableOnSubscribe<Map<String, Object>>
{
    final PaymentConsumer owner;

    MapSubscriber(PaymentConsumer owner)
    {
        this.owner = owner;
    }

    @Override
    public void subscribe(ObservableEmitter<Map<String, Object>> e) throws Exception
    {
        Map<String, Object> map = new HashMap<>();
        map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS);
        e.onNext(map);
    }
}
