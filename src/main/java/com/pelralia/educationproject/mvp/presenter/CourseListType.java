/*
 * Captures the generic type List<ProductDetailBean> for CourseListMapper; the mapper field is
 * stored but not read.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

class CourseListType extends com.google.gson.reflect.TypeToken<List<ProductDetailBean>> {
    final CourseListMapper mapper;

    CourseListType(CourseListMapper mapper) {
        this.mapper = mapper;
    }
}
