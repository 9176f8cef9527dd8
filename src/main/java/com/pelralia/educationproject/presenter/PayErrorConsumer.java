/*
 * Error handler for a payment stream. After the view check it hides loading, then shows
 * pay_error_tips when the error message is exactly TAG_FAIL_PAID, or pay_error_and_contract_helper
 * for any other error, such as a network failure.
 */
package com.pelralia.educationproject.presenter;

import com.xinminshi.education.R;

import io.reactivex.functions.Consumer;

class PayErrorConsumer implements Consumer<Throwable> {
    final PayPresenter presenter;

    PayErrorConsumer(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if(presenter.isViewNull()) return;
        common.log.util.LogUtils.d("payForCoin====" + throwable.getMessage());
        presenter.getView().hideLoading();
        if (PayPresenter.TAG_FAIL_PAID.equals(throwable.getMessage())) {
            presenter.getView().showToast(R.string.pay_error_tips);
        } else {
            presenter.getView().showToast(R.string.pay_error_and_contract_helper);
        }
    }
}
