/*
 * Observer for the student product list. It hands the list to the view with a success flag, or on
 * error shows a toast and passes false with an empty list.
 */
package com.pelralia.educationproject.mvp.catalog.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.ArrayList;
import java.util.List;

class ProductDetailObserver extends BaseObserver<List<ProductDetailBean>> {

    final ProductDetailPresenterImpl presenter;

    ProductDetailObserver(ProductDetailPresenterImpl presenter, BaseView view, boolean showErrorToast) {
        super(view, showErrorToast);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ProductDetailBean> list) {
        LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull())
            return;
        presenter.getView().showProductDetail(true, list);
    }


    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(message);
        // An empty list is passed instead of null, so the view can iterate it without a null
        // check.
        presenter.getView().showProductDetail(false, new ArrayList<>());
    }

}
