/*
 * Turns an order result map, keyed by ExamPayPresenter's KEY_ constants, into a finishOrder call
 * on the view after hiding loading.
 */
package com.pelralia.educationproject.paper.presenter;

import java.util.Map;

/**
 * 订单请求结果处理
 *
 */
class OrderResultConsumer implements io.reactivex.functions.Consumer<Map<String, Object>> {
    final ExamPayPresenter presenter;

    OrderResultConsumer(ExamPayPresenter examPayPresenter) {
        presenter = examPayPresenter;
    }

    @Override
    public void accept(Map<String, Object> map) throws Exception {
        if (!presenter.isViewNull()) {
            presenter.getView().hideLoading();
            String str = (String) map.get(ExamPayPresenter.KEY_TAG);
            // Any tag other than TAG_SUCCESS, including a missing one, counts as failure. The view
            // gets false with KEY_DATA as the third argument, then a toast of KEY_ERROR.
            if (str == null || !str.equals(ExamPayPresenter.TAG_SUCCESS)) {
                presenter.getView().finishOrder(false, null, (String) map.get(ExamPayPresenter.KEY_DATA));
                presenter.getView().showToast((String) map.get(ExamPayPresenter.KEY_ERROR));
                return;
            }
            // On success, KEY_DATA moves to the second argument and the third argument is null.
            presenter.getView().finishOrder(true, (String) map.get(ExamPayPresenter.KEY_DATA), null);
        }
    }
}
