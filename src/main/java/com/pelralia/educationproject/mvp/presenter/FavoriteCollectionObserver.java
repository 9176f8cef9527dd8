/*
 * Handles the reply to an add-to-favorites request. On success it tells the view which item was
 * collected; on failure it shows the error as a toast.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class FavoriteCollectionObserver extends BaseObserver<Object> {
    private final FavoritePresenter presenter;
    /**
     * Position of the item the request was made for. It is handed back unchanged to setCollection
     * so the view can update that one entry.
     */
    private final int index;

    FavoriteCollectionObserver(FavoritePresenter presenter, BaseView baseView, boolean showProgress, int index) {
        super(baseView, showProgress);
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(errorMsg);
    }

    @Override
    public void onSuccess(Object o) {
        common.log.util.LogUtils.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setCollection(index);
    }
}
