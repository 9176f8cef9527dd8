/*
 * Opens the product detail screen for a tapped search result, using the product id and name found
 * at the clicked position.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class CourseSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
	final CourseSearchActivity activity;

	CourseSearchItemClickListener(CourseSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Reads from activity.adapter rather than the adapter argument, so the position must index
		// that list.
		ProductDetailBean item = activity.adapter.getData().get(position);
		FirstProductDetailActivity.come(activity.mContext, 1,item.getProductId(),item.getProductName());
	}
}
