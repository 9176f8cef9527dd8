/*
 * Map step that confirms a reported success with the server. For TAG_SUCCESS it shows the wait
 * dialog and checks isPaid up to three times with 5-second sleeps in between, so it can block for
 * about 10 seconds plus request time and must run off the main thread. A success that is never
 * confirmed becomes TAG_FAIL; any other status passes through unchanged.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.widget.PayForCoinDialog;

import io.reactivex.functions.Function;

class PayStatusPoller implements Function<String, String> {
    final PayPresenter presenter;
    final String orderId;

    PayStatusPoller(PayPresenter payPresenter, String orderId) {
        presenter = payPresenter;
        this.orderId = orderId;
    }

    @Override
    public String apply(String status) throws Exception {
        String result = status;

        if (status.equals(PayPresenter.TAG_SUCCESS)) {
            presenter.getView().showStatusTypeDialog(PayForCoinDialog.PayStatus.wait);
            // 支付完成后查询订单状态
            if (presenter.isPaid(orderId)) {
                result = PayPresenter.TAG_SUCCESS;
            } else {
                // 等待后再次查询
                Thread.sleep(5000);
                if (presenter.isPaid(orderId)) {
                    result = PayPresenter.TAG_SUCCESS;
                } else {
                    Thread.sleep(5000);
                    if (presenter.isPaid(orderId)) {
                        result = PayPresenter.TAG_SUCCESS;
                    } else {
                        result = PayPresenter.TAG_FAIL;
                    }
                }
            }
        }
        return result;
    }
}
