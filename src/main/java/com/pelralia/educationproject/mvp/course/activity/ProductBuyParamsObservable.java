/*
 * Observable source that emits one map holding only KEY_TAG set to TAG_SUCCESS. Unlike the paid
 * variant, it carries no trade number.
 */
package com.pelralia.educationproject.mvp.course.activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.pelralia.educationproject.payment.PayPresenter;

import java.util.HashMap;
import java.util.Map;

class ProductBuyParamsObservable implements ObservableOnSubscribe<Map<String, Object>> {
	final ProductBuyActivity activity;

	ProductBuyParamsObservable(ProductBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
		Map<String, Object> map = new HashMap<>();
		map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS);
		emitter.onNext(map);
	}
}
