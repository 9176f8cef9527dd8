package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

/**
 * Relays the reply to a paper save request for PaperPresenter2. On success the reply string and
 * the status given at construction go together to the view's submitPaperSaveFinish. On error the
 * message is toasted.
 */
class PaperSaveObserver extends BaseObserver<String> {
    final PaperPresenter2 presenter;
    /**
     * Supplied by the caller, not read from the reply, and returned to the view unchanged, so the
     * view can tell which kind of save finished.
     */
    final int status;

    PaperSaveObserver(PaperPresenter2 paperPresenter2, BaseView baseView, boolean isShowLoading, int status) {
        super(baseView, isShowLoading);
        this.presenter = paperPresenter2;
        this.status = status;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().submitPaperSaveFinish(result, this.status);
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().showToast(message);
    }
}
