/*
 * Final step of verifyPayment on the main thread. It always hides the loading indicator first. On
 * TAG_SUCCESS it builds {"XueYuanId": current user id} with Gson and calls onPayResult, which
 * reloads the wallet info. Any other status shows a toast instead.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

class PayResultConsumer2 implements io.reactivex.functions.Consumer<String> {
	final PayPresenter presenter;

	PayResultConsumer2(PayPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(String payResult) throws Exception {
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().hideLoading();
		if (payResult.equals(PayPresenter.TAG_SUCCESS)) {
			Map<String, Object> map = new HashMap<>();
			map.put("XueYuanId", UserUtils.getCurrentUserId());
			com.google.gson.Gson converter = new com.google.gson.Gson();
			String jsonStr = converter.toJson(map);
			presenter.onPayResult(true, jsonStr);
		} else {
			presenter.getView().showToast(R.string.pay_error_after_pay_success_and_contract_helper);
		}
	}
}
