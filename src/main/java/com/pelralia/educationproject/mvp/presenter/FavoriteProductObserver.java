/*
 * Reports the collected products to the view with a flag. On success the flag is true and the
 * parsed list is passed; on failure a toast is shown and the flag is false with a null list.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

class FavoriteProductObserver extends BaseObserver<List<ProductDetailBean>> {
    private final FavoritePresenter presenter;

    FavoriteProductObserver(FavoritePresenter presenter, BaseView baseView, boolean showProgress) {
        super(baseView, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ProductDetailBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showCollectedProducts(true, list);
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(errorMsg);
        // Failure is still reported through the same view method, so the view must not read the
        // list when the flag is false.
        presenter.getView().showCollectedProducts(false, null);
    }
}
