/*
 * Error handler that hides loading and toasts the throwable's message, and does nothing once the
 * view is detached. Unlike ErrorLoggingConsumer, it neither logs nor checks the throwable for
 * null.
 */
package com.pelralia.educationproject.payment;

import io.reactivex.functions.Consumer;

/**
 * 隐藏loading并提示错误
 */

class ErrorToastConsumer implements Consumer<Throwable> {
    final PayPresenter presenter;

    ErrorToastConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.isViewNull()) return;
        presenter.getView().hideLoading();
        presenter.getView().showToast(throwable.getMessage());
    }
}
