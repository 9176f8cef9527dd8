/*
 * Receives a product detail bean from the product detail presenter and passes it to the view, or
 * shows the error text as a toast. Both paths log first and do nothing further once the
 * presenter's view is gone.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

class ProductDetailObserver2 extends BaseObserver<ProductDetailBean>
{
    final ProductDetailPresenter presenter;

    ProductDetailObserver2(ProductDetailPresenter presenter, BaseView view, boolean useLoading)
    {
        super(view, useLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ProductDetailBean bean)
    {
        common.log.util.LogUtils.d("onSuccess==" + bean);
        if (presenter.isViewNull())
        {
            return;
        }
        presenter.getView().setProductDetail(bean);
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
    }
}
