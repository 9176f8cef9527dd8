/*
 * Error consumer for PayPresenter.verifyPayment. It hides the loading indicator and then picks the
 * toast text by matching the throwable's message.
 */
package com.pelralia.educationproject.presenter;

import com.xinminshi.education.R;

class PayErrorConsumer2 implements io.reactivex.functions.Consumer<Throwable> {
	final PayPresenter presenter;

	PayErrorConsumer2(PayPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().hideLoading();
		// The constant is on the left of equals, so a throwable with a null message goes to the
		// else branch without throwing.
		if (PayPresenter.TAG_FAIL_PAID.equals(throwable.getMessage())) {
			presenter.getView().showToast(R.string.pay_error_tips);
		} else {
			presenter.getView().showToast(R.string.pay_error_and_contract_helper);
		}
	}
}
