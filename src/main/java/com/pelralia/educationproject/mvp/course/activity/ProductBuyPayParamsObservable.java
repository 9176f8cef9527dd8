/*
 * Observable source built by PayResultReceiver after a successful payment. On subscribe it emits
 * one map tagged TAG_SUCCESS_PAID together with the trade number.
 */
package com.pelralia.educationproject.mvp.course.activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.pelralia.educationproject.payment.PayPresenter;

import java.util.HashMap;
import java.util.Map;

class ProductBuyPayParamsObservable implements ObservableOnSubscribe<Map<String, Object>> {
	final PayResultReceiver receiver;

	ProductBuyPayParamsObservable(PayResultReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
		Map<String, Object> map = new HashMap<>();
		map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS_PAID);
		// The trade number is read from the activity when the source is subscribed, not when it is
		// built.
		map.put(PayPresenter.KEY_PARA, receiver.activity.outTradeNo);
		emitter.onNext(map);
	}
}
