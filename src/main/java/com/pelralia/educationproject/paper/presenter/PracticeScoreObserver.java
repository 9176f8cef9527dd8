/*
 * Passes a parsed PracticeScoreBean for PaperSavePresenter to the view's getZNSubmitHistoryList
 * and shows error messages as toasts. Both happen only while isViewNull() is false.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PracticeScoreBean;

class PracticeScoreObserver extends BaseObserver<PracticeScoreBean> {
    final PaperSavePresenter presenter;

    PracticeScoreObserver(PaperSavePresenter presenter, BaseView view, boolean isLoading) {
        super(view, isLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PracticeScoreBean obj) {
        common.log.util.LogUtils.d("onSuccess==" + obj);
        if (!presenter.isViewNull()) {
            presenter.getView().getZNSubmitHistoryList(obj);
        }
    }

    @Override
    public void onError(int type, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
        }
    }


}
