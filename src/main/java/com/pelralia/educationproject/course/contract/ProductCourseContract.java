/*
 * Declares an action that loads a product's courses from a JSON request with an isRefresh flag.
 * Its view callback receives a success flag together with a MultiItemEntity list and a
 * ProductDetailCourseListBean list.
 */
package com.pelralia.educationproject.course.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;

import java.util.List;

public class ProductCourseContract {
    public interface ProductCourseActions {
        void loadProductCourses(boolean showLoading, String json, boolean isRefresh);
    }

    public interface ProductCourseView extends BaseView {
        void showProductCourses(boolean success, List<MultiItemEntity> items, List<ProductDetailCourseListBean> courses);
    }
}
