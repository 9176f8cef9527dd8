/*
 * Success consumer for the payType 1 charge in requestAlipayOrder; it ignores the map and only
 * hides loading while the view is attached.
 */
package com.pelralia.educationproject.paper.presenter;

import java.util.Map;

/**
 * Hide loading consumer
 */
class HideLoadingConsumer implements io.reactivex.functions.Consumer<Map<String, Object>> {
    final ExamPayPresenter presenter;

    HideLoadingConsumer(ExamPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Map<String, Object> map) throws Exception {
        if (!presenter.isViewNull()) {
            presenter.getView().hideLoading();
        }
    }
}
