/*
 * Turns any Throwable into TAG_FAIL_PAID after logging its message. The stream then ends with a
 * failure tag rather than an error, so PayResultConsumer shows the fail dialog.
 */
package com.pelralia.educationproject.presenter;

import io.reactivex.functions.Function;

class AliPayErrorMapper implements Function<Throwable, String> {
    final PayPresenter presenter;

    AliPayErrorMapper(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public String apply(Throwable throwable) throws Exception {
        common.log.util.LogUtils.d("getAliPayObservable====" + throwable.getMessage());
        return PayPresenter.TAG_FAIL_PAID;
    }
}
