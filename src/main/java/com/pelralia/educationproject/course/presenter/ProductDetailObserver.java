/*
 * Completes BaseProductPresenter.loadProductDetail. The decoded ProductDetailBean goes to
 * setProductDetail and an error message goes to showToast; nothing reaches the view once
 * isViewNull is true.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.course.contract.ProductContract;

class ProductDetailObserver extends BaseObserver<ProductDetailBean> {
    private final BaseProductPresenter presenter;

    ProductDetailObserver(
            BaseProductPresenter presenter,
            BaseView view,
            boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        // The guard runs after logging, so a reply that arrives after the view is detached is
        // still logged but then dropped.
        if (this.presenter.isViewNull()) {
            return;
        }
        ((ProductContract.ProductView) this.presenter.getView()).showToast(message);
    }

    @Override
    public void onSuccess(ProductDetailBean detail) {
        LogUtils.d("onSuccess==" + detail);
        if (this.presenter.isViewNull()) {
            return;
        }
        ((ProductContract.ProductView) this.presenter.getView())
                .setProductDetail(detail);
    }
}
