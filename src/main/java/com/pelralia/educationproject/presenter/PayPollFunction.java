/*
 * Maps the payment emitter's result to a final status. Any value other than TAG_SUCCESS becomes
 * TAG_FAIL at once. TAG_SUCCESS is checked against the server with isPaid up to three times, and
 * the first positive check returns TAG_SUCCESS.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.PayBean;

class PayPollFunction implements io.reactivex.functions.Function<String, String> {
	final PayPresenter presenter;
	final PayBean payBean;

	PayPollFunction(PayPresenter presenter, PayBean payBean) {
		this.presenter = presenter;
		this.payBean = payBean;
	}

	@Override
	public String apply(String s) throws Exception {
		// Example: the first check fails, the thread sleeps 5000 ms, the second check passes, and
		// the method returns TAG_SUCCESS after about 5 s. If all three checks fail, it blocks for
		// about 10 s. Because of these sleeps, it must run off the main thread.
		if (s.equals(PayPresenter.TAG_SUCCESS)) {
			//查询订单是否已支付，最多三次，每次间隔5秒
			if (presenter.isPaid(payBean.getOut_trade_no())) {
				return PayPresenter.TAG_SUCCESS;
			} else {
				Thread.sleep(5000);
				if (presenter.isPaid(payBean.getOut_trade_no())) {
					return PayPresenter.TAG_SUCCESS;
				} else {
					Thread.sleep(5000);
					if (presenter.isPaid(payBean.getOut_trade_no())) {
						return PayPresenter.TAG_SUCCESS;
					} else {
						return PayPresenter.TAG_FAIL;
					}
				}
			}
		} else {
			return PayPresenter.TAG_FAIL;
		}
	}
}
