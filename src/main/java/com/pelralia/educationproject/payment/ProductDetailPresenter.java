/*
 * Issues the product screen's two requests, each with a body built from the caller's JSON and
 * registered with addDisposable. One adds the student's favourite and reports through
 * CollectionObserver2; the other loads the product detail.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract.ProductCollectionContract;

public class ProductDetailPresenter extends BasePresenter<ProductCollectionContract.View2> implements ProductCollectionContract.Callback2
{
    public ProductDetailPresenter(ProductCollectionContract.View2 view)
    {
        super(view);
    }

    @Override
    public void onCollectResult(boolean useLoading, String json)
    {
        addDisposable(getApi().addStudentToFavorite(getRequestBody(json)), new CollectionObserver2(this, getView(), useLoading));
    }

    @Override
    public void onCancelResult(boolean useLoading, String json)
    {
        // JsonType.DATA is passed only for the detail call; the favourite call uses the overload
        // without a type.
        addDisposable(getApi().getStudentProductDetail(getRequestBody(json)),
                BasePresenter.JsonType.DATA,
                new ProductDetailObserver2(this, getView(), useLoading));
    }
}
