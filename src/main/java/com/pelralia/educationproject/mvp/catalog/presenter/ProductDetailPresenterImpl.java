/*
 * Presenter that sends the params as a request body to getStudentProductList and routes the
 * response through ProductDetailObserver to the view.
 */
package com.pelralia.educationproject.mvp.catalog.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.catalog.contract.ProductDetailContract;

public class ProductDetailPresenterImpl extends BasePresenter<ProductDetailContract.ProductDetailView> implements ProductDetailContract.ProductDetailPresenter {

    public ProductDetailPresenterImpl(ProductDetailContract.ProductDetailView view) {
        super(view);
    }

    @Override
    public void loadProductDetail(boolean showErrorToast, String params) {
        // Unlike the catalog presenter, this passes JsonType.ROWS instead of DATASTRING.
        addDisposable(getApi().getStudentProductList(getRequestBody(params)), JsonType.ROWS, new ProductDetailObserver(this,getView(),showErrorToast));
    }
}
