/*
 * Debounces course-row taps: courseId holds the time of the last accepted tap, so a tap 500 ms
 * later is ignored and one 1200 ms later calls onCourseClick.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CourseListClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final ProductCourseListFragment fragment;

    CourseListClickListener(ProductCourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (System.currentTimeMillis() - fragment.courseId > 1000) {
            fragment.onCourseClick(position);
            fragment.courseId = System.currentTimeMillis();
        }
    }
}
