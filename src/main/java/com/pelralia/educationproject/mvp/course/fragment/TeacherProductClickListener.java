/*
 * Opens the product detail screen for a tapped item in the teacher product list, passing the
 * fragment's productType with the product's id and product name.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class TeacherProductClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TeacherDetailListFragment fragment;

    TeacherProductClickListener(TeacherDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the rows are ProductDetailBean items, as delivered by setProductList;
        // any other row type would throw ClassCastException.
        ProductDetailBean bean = (ProductDetailBean) adapter.getData().get(position);
        FirstProductDetailActivity.come(fragment.mContext, fragment.productType, bean.getProductId(), bean.getProductName());
    }
}
