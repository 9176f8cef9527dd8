/*
 * Handles a payment result broadcast for the purchase screen. A failure shows the tips text as a
 * toast. A success shows loading, builds a one-item parameter stream and hands it to the presenter
 * to confirm the charge.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;

class PayResultReceiver extends BroadcastReceiver {
	final ProductBuyActivity activity;

	PayResultReceiver(ProductBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
			String tip = intent.getStringExtra("tips");
			if(!isSuccess)activity.showToast(tip);
			if (isSuccess) {
				Observable observable = Observable.create(new ProductBuyPayParamsObservable(this));
				activity.showLoading();
				// Orders started from the order page are confirmed by orderId, and other orders by
				// the order JSON; both pass the chosen payType.
				if(!activity.isFromOrderPage()) {
					activity.mPresenter.handlePayCharge(activity.mPresenter.mapPayResult(observable), activity.orderJson,activity.payType);
				} else {
					activity.mPresenter.handlePayCharge(activity.mPresenter.mapPayResult(observable),activity.orderId,activity.payType);
				}
			}
		}
	}
}
