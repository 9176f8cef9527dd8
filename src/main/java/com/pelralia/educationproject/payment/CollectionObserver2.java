/*
 * Receives the result of an add-to-favourites request made by the product detail presenter. Every
 * outcome is logged, but it reaches the view only while the presenter still has one. A success
 * marks the item as collected on the view, and a failure shows the error text as a toast.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class CollectionObserver2 extends BaseObserver<String>
{
    final ProductDetailPresenter presenter;

    CollectionObserver2(ProductDetailPresenter presenter, BaseView view, boolean useLoading)
    {
        super(view, useLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String msg)
    {
        common.log.util.LogUtils.d("onSuccess==" + msg);
        if (presenter.isViewNull())
        {
            return;
        }
        presenter.getView().setCollectionStatus();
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
