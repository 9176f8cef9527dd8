/*
 * Delivers the student product list requested by HomeCoursePresenter.onListFailed to the view
 * through setProductList(true, list). On error it toasts the message, then calls
 * setProductList(false, null), so the view also hears of the failure through that setter.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

class ProductDetailObserver extends BaseObserver<List<ProductDetailBean>> {
    final HomeCoursePresenter presenter;

    ProductDetailObserver(HomeCoursePresenter presenter, BaseView baseView, boolean isLoadingView) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ProductDetailBean> productDetailBeanList) {
        common.log.util.LogUtils.d("onSuccess==" + productDetailBeanList);
        // The log line runs even after the view is gone; only the view calls are skipped.
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().setProductList(true, productDetailBeanList);
    }

    @Override
    public void onError(int errorCode, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
        presenter.getView().setProductList(false, null);
    }

}
