/*
 * Captures the generic type List<TeacherBean> for TeacherListMapper; the mapper field is stored
 * but not read.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TeacherBean;

import java.util.List;

class TeacherListType extends com.google.gson.reflect.TypeToken<List<TeacherBean>> {
    final TeacherListMapper mapper;

    TeacherListType(TeacherListMapper mapper) {
        this.mapper = mapper;
    }
}
