/*
 * Updates the course shared by all ProductCommentFragment instances through the static course
 * field when a course-change bus event arrives, then reloads the comments from page 1 if this
 * fragment is showing.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;

class ProductTypeChangeConsumer implements io.reactivex.functions.Consumer<ProductTypeChangeEvent> {

    final ProductCommentFragment fragment;

    ProductTypeChangeConsumer(ProductCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ProductTypeChangeEvent event) throws Exception {
        if (event != null && event.getCourses() != null) {
            boolean isSameCourseId = false;
            boolean isSameCourseName = true;
            if (ProductCommentFragment.course != null && ProductCommentFragment.course.getCourseId() != null
                    && event.getCourses().getCourseId() != null) {
                if (ProductCommentFragment.course.getCourseId().equals(event.getCourses().getCourseId())) {
                    isSameCourseId = true;
                }
            }
            if (ProductCommentFragment.course != null && ProductCommentFragment.course.getCourseName() != null
                    && event.getCourses().getCourseName() != null) {
                if (!ProductCommentFragment.course.getCourseName().equals(event.getCourses().getCourseName())) {
                    isSameCourseName = false;
                }
            }
            // Replacement happens unless the held course has the same non-null id and a different
            // non-null name; e.g. id 5 "A" then id 5 "A" is replaced and reloaded, id 5 "A" then
            // id 5 "B" is not.
            if (ProductCommentFragment.course == null || (!isSameCourseId || isSameCourseName)) {
                ProductCommentFragment.course = event.getCourses();
                fragment.isInitData = false;
                // A hidden fragment only gets isInitData cleared, so a later lazyInit call
                // requests the data.
                if (fragment.isVisibleToUser) {
                    fragment.lazyInit();
                }
            }
        }
    }
}
