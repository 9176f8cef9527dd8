/*
 * Success handler that only hides the loading indicator and ignores the emitted map's contents. It
 * does nothing when the view is detached.
 */
package com.pelralia.educationproject.payment;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 隐藏loading
 */

class LoadingHideConsumer implements Consumer<Map<String, Object>> {
    final PayPresenter presenter;

    LoadingHideConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Map<String, Object> objectObjectMap) throws Exception {
        if (presenter.isViewNull()) return;
        presenter.getView().hideLoading();
    }
}
