/*
 * Captures the generic type List<LectureBean> for LectureListMapper; the mapper field is stored
 * but not read.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.LectureBean;

import java.util.List;

class LectureListType extends com.google.gson.reflect.TypeToken<List<LectureBean>> {
    final LectureListMapper mapper;

    LectureListType(LectureListMapper mapper) {
        this.mapper = mapper;
    }
}
