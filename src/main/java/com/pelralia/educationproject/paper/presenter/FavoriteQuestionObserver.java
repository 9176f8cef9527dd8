/*
 * Handles the reply to a favorite request made through PaperDetailPresenter. On success it toasts
 * the returned message and calls setFavoriteQuestion with the question index captured at
 * construction, so the view knows which question the reply belongs to. On error it only toasts,
 * and setFavoriteQuestion is not called.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class FavoriteQuestionObserver extends BaseObserver<String> {
    final PaperDetailPresenter presenter;

    final int questionIndex;

    FavoriteQuestionObserver(PaperDetailPresenter presenter, BaseView baseView, boolean withLoading, int questionIndex) {
        super(baseView, withLoading);
        this.presenter = presenter;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onSuccess(String result) {
        common.log.util.LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(result);
        presenter.getView().setFavoriteQuestion(questionIndex);
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(errorMsg);
    }
}
