package com.pelralia.educationproject.payment;

import b.g.b.a_2;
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
        // Loading is hidden even for a null throwable; only the log and the toast are skipped
        // then.
        presenter.getView().hideLoading();
        if (throwable != null)
            a_2.d("datas=accept==" + throwable.getMessage());
        if (throwable!=null)
        presenter.getView().showToast(throwable.getMessage());
    }
}
