/*
 * Error handler for payment streams: it hides the loading indicator, then logs the throwable's
 * message and shows it as a toast, and it skips both when the throwable is null.
 */
package com.pelralia.educationproject.payment;

import common.log.util.LogUtils;
import io.reactivex.functions.Consumer;

/**
 * 异常处理
 */

class ErrorLoggingConsumer implements Consumer<Throwable> {
    final PayPresenter presenter;

    ErrorLoggingConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.isViewNull()) return;
        presenter.getView().hideLoading();
        if (throwable != null)
            LogUtils.d("datas=accept==" + throwable.getMessage());
        if (throwable!=null)
        presenter.getView().showToast(throwable.getMessage());
    }
}
