package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.LectureBean;

import java.util.List;

/**
 * The concrete type argument keeps List<LectureBean> recorded in the subclass signature despite
 * erasure.
 */
class LectureListType extends b.d.a.a.a_2<List<LectureBean>> {
    final LectureListMapper mapper;

    LectureListType(LectureListMapper mapper) {
        this.mapper = mapper;
    }
}
