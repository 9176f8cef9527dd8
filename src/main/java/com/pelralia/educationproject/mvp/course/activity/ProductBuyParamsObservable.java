package com.pelralia.educationproject.mvp.course.activity;

import c.a.E;
import c.a.F;

import com.pelralia.educationproject.payment.PayPresenter;

import java.util.HashMap;
import java.util.Map;

class ProductBuyParamsObservable implements F<Map<String, Object>> {
	final ProductBuyActivity activity;

	ProductBuyParamsObservable(ProductBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void subscribe(E<Map<String, Object>> emitter) throws Exception {
		// Emits a single map with only the tag set and never signals completion.
		Map<String, Object> map = new HashMap<>();
		map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS);
		emitter.onNext(map);
	}
}
