/*
 * Supplies only a layout for a course detail exam screen; view setup and lazy loading are left
 * empty, so nothing is fetched or bound here.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import com.pelralia.educationproject.base.BaseFragment;
import com.xinminshi.education.R;

public class CourseDetailExamFragment extends BaseFragment {

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_course_detail_exam_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void lazyInit() {

    }
}
