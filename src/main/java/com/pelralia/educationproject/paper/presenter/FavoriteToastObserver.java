/*
 * Handles the reply to a favorite request for PaperPresenter2, with the same flow as
 * FavoriteObserver. The difference is that success shows the reply through ToastUtil.show with the
 * view's Context, not through view.showToast. After that, the stored questionIndex goes to
 * setFavoriteQuestion. On error the message is toasted through the view.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.widget.ToastUtil;

import common.log.util.LogUtils;

class FavoriteToastObserver extends BaseObserver<String> {
    final PaperPresenter2 presenter;
    final int questionIndex;

    FavoriteToastObserver(PaperPresenter2 paperPresenter2, BaseView baseView, boolean isShowLoading, int questionIndex) {
        super(baseView, isShowLoading);
        this.presenter = paperPresenter2;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull()) {
            return;
        }
        // The view's getContext() is needed here because ToastUtil takes a Context, so the view
        // must be able to supply one.
        ToastUtil.show(this.presenter.getView().getContext(), result, 1000);
        this.presenter.getView().setFavoriteQuestion(this.questionIndex);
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
