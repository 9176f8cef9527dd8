/*
 * Handles an error in the combined home data stream. If a view is present, it hides the loading
 * indicator, logs the message and asks the view to show no data.
 */
package com.pelralia.educationproject.mvp.presenter;

import common.log.util.LogUtils;

import io.reactivex.functions.Consumer;

class HomeErrorConsumer implements Consumer<Throwable> {
    final TabHomeModel presenter;

    HomeErrorConsumer(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.isViewNull()) return;
        presenter.getView().hideLoading();
        LogUtils.d("datas=accept==" + throwable.getMessage());
        // Null data and false mean there is nothing to show and no further pages.
        presenter.getView().showHomeData(null, false);
    }
}
