/*
 * Contract for product details: the presenter loads them from request params, and the view gets a
 * success flag with the list, which is empty after an error.
 */
package com.pelralia.educationproject.mvp.catalog.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

public class ProductDetailContract {

    public interface ProductDetailView extends BaseView {
        void showProductDetail(boolean isSuccess, List<ProductDetailBean> list);
    }


    public interface ProductDetailPresenter {
        void loadProductDetail(boolean showErrorToast, String params);
    }
}
