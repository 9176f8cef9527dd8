/*
 * Completes a save request made through PaperPresenter. It hands the reply string and the position
 * captured at creation to submitPaperSaveFinish; errors only show a toast.
 */
package com.pelralia.educationproject.paper.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class PaperSaveObserver2 extends BaseObserver<String> {
    private final PaperPresenter presenter;
    /**
     * Not sent anywhere; it is echoed back so the view knows which item the save result belongs
     * to.
     */
    private final int position;

    PaperSaveObserver2(
            PaperPresenter presenter,
            BaseView view,
            boolean showLoading,
            int position) {
        super(view, showLoading);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        // submitPaperSaveFinish is not called on error, so that position gets no completion
        // callback.
        this.presenter.getView().showToast(message);
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().submitPaperSaveFinish(result, this.position);
    }
}
