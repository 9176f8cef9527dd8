/*
 * Forwards a course chosen in the right-hand list of the course tab to the course search screen,
 * together with the fragment's context and its full category list.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import com.pelralia.educationproject.adapter.TabCourseRightAdapter;
import com.pelralia.educationproject.mvp.course.activity.CourseSearchActivity;

class CourseSearchCallback implements TabCourseRightAdapter.OnCourseSelectListener {
    final TabCourseFragment fragment;

    CourseSearchCallback(TabCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCourseSelected(String title, String keywordCode, String courseCode, String productType) {
        // categories is read at click time, so the list most recently stored by setDatas is what
        // gets passed.
        CourseSearchActivity.come(fragment.mContext, title, fragment.categories, keywordCode, courseCode, productType);
    }
}
