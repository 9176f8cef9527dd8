/*
 * Captures the generic type List<SolutionBean> for SolutionListMapper; the mapper field is stored
 * but not read.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.SolutionBean;

import java.util.List;

class SolutionListType extends com.google.gson.reflect.TypeToken<List<SolutionBean>> {
    final SolutionListMapper mapper;

    SolutionListType(SolutionListMapper mapper) {
        this.mapper = mapper;
    }
}
