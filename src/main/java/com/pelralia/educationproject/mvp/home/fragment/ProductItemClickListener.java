/*
 * Opens the first product detail screen for a tapped search result, passing the product's id and
 * name read from SearchContentFragment's productAdapter; it is attached only on the product tab,
 * right after productAdapter is created.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class ProductItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SearchContentFragment fragment;

    ProductItemClickListener(SearchContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductDetailBean detailBean = fragment.productAdapter.getData().get(position);
        FirstProductDetailActivity.come(fragment.mContext, detailBean.getProductId(), detailBean.getProductName());
    }
}
