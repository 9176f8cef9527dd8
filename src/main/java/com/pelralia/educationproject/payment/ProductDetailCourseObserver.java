/*
 * Receives product detail course rows for SubjectListPresenter and turns them into expandable
 * items with SubjectListPresenter.buildExpandableItems. It hands both the items and the raw list
 * to setDetailItems. On error it only toasts the message; no setDetailItems call is made.
 */
package com.pelralia.educationproject.payment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;

import java.util.List;

class ProductDetailCourseObserver extends BaseObserver<List<ProductDetailCourseListBean>> {
    final SubjectListPresenter presenter;

    ProductDetailCourseObserver(SubjectListPresenter presenter, BaseView baseView, boolean isLoadingView) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ProductDetailCourseListBean> productDetailCourseListBeans) {
        common.log.util.LogUtils.d("onSuccess==" + productDetailCourseListBeans);
        if (presenter.isViewNull()) {
            return;
        }
        // The raw list travels with the built items, so the view receives both forms.
        List<MultiItemEntity> result = SubjectListPresenter.buildExpandableItems(productDetailCourseListBeans, false);
        presenter.getView().setDetailItems(true, result, productDetailCourseListBeans);
    }

    @Override
    public void onError(int errorCode, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
    }

}
