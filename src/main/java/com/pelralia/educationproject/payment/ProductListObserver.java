/*
 * Receives the student product list for the course presenter and forwards it to the view with a
 * true flag. On error it toasts the message and then reports a false flag with a null list, so the
 * view hears of both outcomes.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

class ProductListObserver extends BaseObserver<List<ProductDetailBean>>
{
    final CoursePresenter presenter;

    ProductListObserver(CoursePresenter presenter, BaseView view, boolean useLoading)
    {
        super(view, useLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ProductDetailBean> bean)
    {
        common.log.util.LogUtils.d("onSuccess==" + bean);
        if (presenter.isViewNull())
        {
            return;
        }
        // The list is forwarded as received, so an empty list still arrives with a true flag.
        presenter.getView().setProductList(true, bean);
    }

    @Override
    public void onError(int code, String msg)
    {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull())
        {
            return;
        }
        presenter.getView().showToast(msg);
        presenter.getView().setProductList(false, null);
    }
}
