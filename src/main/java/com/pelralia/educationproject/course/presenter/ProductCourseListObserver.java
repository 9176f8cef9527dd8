/*
 * Receives the subject list requested by ProductCoursePresenter.loadProductCourses and flattens it
 * into adapter items with buildCourseItems. It passes both the items and the raw list to
 * showProductCourses. On error the view gets a toast and then showProductCourses(false, null,
 * null). Callbacks stop early if the view is gone.
 */
package com.pelralia.educationproject.course.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;

import common.log.util.LogUtils;

import java.util.List;

class ProductCourseListObserver extends BaseObserver<List<ProductDetailCourseListBean>> {
    final ProductCoursePresenter presenter;
    /**
     * This flag is copied from loadProductCourses and forwarded to buildCourseItems. When it is
     * true, course rows whose type is not 2, 5, 6 or at least 7 are dropped, and so are catalogs
     * left with no rows.
     */
    final boolean isEmpty;

    ProductCourseListObserver(ProductCoursePresenter presenter, BaseView view, boolean isShowDialog, boolean isEmpty) {//isEmpty: Empty数据是否隐藏
        super(view, isShowDialog);
        this.presenter = presenter;
        this.isEmpty = isEmpty;
    }

    @Override
    public void onSuccess(List<ProductDetailCourseListBean> o) {
        LogUtils.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        List<MultiItemEntity> items = ProductCoursePresenter.buildCourseItems(o, isEmpty);
        presenter.getView().showProductCourses(true, items, o);
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(message);
        presenter.getView().showProductCourses(false, null, null);
    }
}
