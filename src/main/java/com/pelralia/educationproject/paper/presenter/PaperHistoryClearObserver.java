/*
 * Handles the reply to clearing the paper submit history, reporting to the CatalogPaperPresenter
 * view. The server's message string is shown as a toast in both cases. Only on success is it
 * followed by a completion callback.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

/**
 * 清除记录
 *
 */
class PaperHistoryClearObserver extends BaseObserver<String> {
    final CatalogPaperPresenter presenter;

    PaperHistoryClearObserver(CatalogPaperPresenter catalogPaperPresenter, BaseView baseView, boolean isShowLoading) {

        super(baseView, isShowLoading);
        presenter = catalogPaperPresenter;
    }

    @Override
    public void onSuccess(String message) {
        common.log.util.LogUtils.d("onSuccess==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
            // The toast comes before clearPaperSubmitHistoryFinish, and both run only while the
            // view is still attached.
            presenter.getView().clearPaperSubmitHistoryFinish();
        }
    }

    @Override
    public void onError(int code, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            // On failure only the message is shown, and the finish callback is not made.
            presenter.getView().showToast(message);
        }
    }
}
