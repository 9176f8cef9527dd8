/*
 * Keeps ProductNoteFragment's courseBean in step with course-change bus events and clears
 * isInitData so the notes load again for the new course.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;

class NoteTypeChangeConsumer implements io.reactivex.functions.Consumer<ProductTypeChangeEvent> {

    final ProductNoteFragment fragment;

    NoteTypeChangeConsumer(ProductNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ProductTypeChangeEvent event) throws Exception {
        if (event != null && event.getCourses() != null) {
            boolean isSameCourseId = false;
            boolean isSameCourseName = true;
            if (fragment.courseBean != null && fragment.courseBean.getCourseId() != null && event.getCourses()
                    .getCourseId() != null) {
                if (fragment.courseBean.getCourseId().equals(event.getCourses().getCourseId())) {
                    isSameCourseId = true;
                }
            }
            if (fragment.courseBean != null && fragment.courseBean.getCourseName() != null && event.getCourses()
                    .getCourseName() != null) {
                if (!fragment.courseBean.getCourseName().equals(event.getCourses().getCourseName())) {
                    isSameCourseName = false;
                }
            }
            // The course is replaced when none is held, when the ids differ or either id is null,
            // or when the names match; only the same id with a different non-null name keeps the
            // old one, e.g. id 5 "A" then id 5 "B" is skipped, id 5 "A" then id 5 "A" is taken.
            if (fragment.courseBean == null || (!isSameCourseId || isSameCourseName)) {
                fragment.courseBean = event.getCourses();
                fragment.isInitData = false;
            }
        }
    }
}
