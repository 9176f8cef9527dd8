/*
 * Connects the search screen's filter indicator to the activity. Each filter change writes the
 * chosen values into the activity's fields, resets paging to the first page and triggers a
 * refresh, so the next request reads the new filters.
 */
package com.pelralia.educationproject.mvp.course.activity;

import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.widget.MyIndicatorView;

import common.log.util.LogUtils;

class CourseSearchFilterListener implements MyIndicatorView.CategorySelectListener {
	final CourseSearchActivity activity;

	CourseSearchFilterListener(CourseSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProjectFilterChanged(String projectTypeCode, String projectCode, String projectLevelCode) {
		LogUtils.d("projectTypeCode===" + activity.projectType);
		LogUtils.d("projectCode===" + activity.projectCode);
		LogUtils.d("projectLevelCode===" + activity.projectLevelCode);
		activity.projectType = projectTypeCode;
		activity.projectCode = projectCode;
		activity.projectLevelCode = projectLevelCode;
		// Paging restarts at 1 before the refresh, so a changed filter does not load a later page
		// of the new results.
		activity.PAGE_NO = 1;
		activity.doHttpForRefresh(true, false);
	}

	@Override
	public void onCategoryFilterChanged(CourseCategoryRightBean.TypeBean typeBean, CourseCategoryRightBean.ProductNaturesBean productNaturesBean, String lowPrice, String highPrice) {
		activity.lowPrice = lowPrice;
		activity.highPrice = highPrice;
		// A null type or nature clears that filter by storing null instead of an item id.
		activity.type = typeBean == null ? null : typeBean.getItemId();
		activity.productNature = productNaturesBean == null ? null : productNaturesBean.getItemId();
		activity.PAGE_NO = 1;
		activity.doHttpForRefresh(true, false);
	}
}
