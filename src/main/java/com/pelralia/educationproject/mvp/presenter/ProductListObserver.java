/*
 * Delivers a product list request's result to TabHomeModel's view through showProductList. The
 * boolean marks success, and on failure a toast is shown first.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;
import common.log.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

class ProductListObserver extends BaseObserver<List<ProductDetailBean>> {
    final TabHomeModel presenter;

    ProductListObserver(TabHomeModel presenter, BaseView view, boolean showProgress) {
        super(view, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ProductDetailBean> list) {
        // The list is logged before the view check.
        LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull()) return;
        presenter.getView().showProductList(true, list);
    }

    @Override
    public void onError(int type, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(message);
        // On failure it passes a new empty list instead of null, so the view always receives a
        // non-null list here, unlike ArticleListObserver.
        presenter.getView().showProductList(false, new ArrayList<ProductDetailBean>());
    }
}
