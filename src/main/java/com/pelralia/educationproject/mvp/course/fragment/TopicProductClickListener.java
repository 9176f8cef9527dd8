/*
 * Opens product detail for a tapped topic product, always passing 1 as the product type together
 * with the product's id and name.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.TopicInfoBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class TopicProductClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TopicListFragment fragment;

    TopicProductClickListener(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the fragment's own adapter rather than the callback argument, so the row comes
        // back already typed and needs no cast.
        TopicInfoBean.ProductListBean bean = fragment.adapter.getData().get(position);
        FirstProductDetailActivity.come(fragment.mContext, 1, bean.getId(), bean.getName());
    }
}
