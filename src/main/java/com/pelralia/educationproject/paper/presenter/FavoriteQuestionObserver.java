package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class FavoriteQuestionObserver extends BaseObserver<String> {
    final PaperDetailPresenter presenter;

    /**
     * Fixed when the request is made, so success marks that same question.
     */
    final int questionId;

    FavoriteQuestionObserver(PaperDetailPresenter presenter, BaseView baseView, boolean withLoading, int questionId) {
        super(baseView, withLoading);
        this.presenter = presenter;
        this.questionId = questionId;
    }

    @Override
    public void onSuccess(String result) {
        common.log.util.LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(result);
        presenter.getView().setFavoriteQuestion(questionId);
    }

    /**
     * A failure only shows a toast; the question is not marked.
     */
    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(errorMsg);
    }
}
