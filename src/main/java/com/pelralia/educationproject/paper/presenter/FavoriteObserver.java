/*
 * Handles the reply to a favorite request sent by PaperPresenter. On success it toasts the reply
 * text and passes the stored favoriteId to the view's setFavoriteQuestion. On error it only toasts
 * the message. Both callbacks return at once when presenter.isViewNull() reports true, so no view
 * method is called then.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

class FavoriteObserver extends BaseObserver<String> {
    final PaperPresenter presenter;
    /**
     * Comes from the caller of requestFavorite and is handed back unchanged, because the reply
     * string does not carry it.
     */
    final int favoriteId;

    FavoriteObserver(PaperPresenter paperPresenter, BaseView baseView, boolean isShowLoading, int favoriteId) {
        super(baseView, isShowLoading);
        this.presenter = paperPresenter;
        this.favoriteId = favoriteId;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().showToast(result);
        this.presenter.getView().setFavoriteQuestion(this.favoriteId);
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
