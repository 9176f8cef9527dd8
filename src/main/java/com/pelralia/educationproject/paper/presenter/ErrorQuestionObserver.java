/*
 * Receives an error-question list and passes it to the view's showErrorQuestions together with the
 * listType given at construction, which selects the shape of the data.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ErrorQuestionBean;

import java.util.List;

class ErrorQuestionObserver extends BaseObserver<List<ErrorQuestionBean>> {
    final ErrorQuestionPresenter presenter;

    final int listType;

    ErrorQuestionObserver(ErrorQuestionPresenter presenter, BaseView baseView, boolean withLoading, int listType) {
        super(baseView, withLoading);
        this.presenter = presenter;
        this.listType = listType;
    }

    @Override
    public void onSuccess(List<ErrorQuestionBean> result) {
        common.log.util.LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull())
            return;
        // For listType 1 the list is regrouped by buildErrorQuestionItems and sent as the second
        // argument; any other type sends the plain list as the third.
        if (listType == 1)
            presenter.getView().showErrorQuestions(listType, presenter.buildErrorQuestionItems(result), null);
        else
            presenter.getView().showErrorQuestions(listType, null, result);
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(errorMsg);
        // On error both lists are null, so the view still gets a call for this listType.
        presenter.getView().showErrorQuestions(listType, null, null);
    }
}
