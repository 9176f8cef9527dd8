/*
 * Reacts to course-selection bus events for the course list: type 0 selects the event's course in
 * the adapter, type 2 refreshes the fragment's own selectedCourse if one is set, and other types
 * are ignored.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;

class CourseListTypeConsumer implements io.reactivex.functions.Consumer<ProductTypeChangeEvent> {

    final ProductCourseListFragment fragment;

    CourseListTypeConsumer(ProductCourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ProductTypeChangeEvent event) throws Exception {
        if (event.getType() == 0) {
            fragment.adapter.selectCourse(event.getCourses());
        } else if (event.getType() == 2) {
            if (fragment.selectedCourse != null) {
                fragment.adapter.refreshCourse(fragment.selectedCourse);
            }
        }
    }
}
