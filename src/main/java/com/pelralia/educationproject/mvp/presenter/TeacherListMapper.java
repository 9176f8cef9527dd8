/*
 * Turns the teacher list response into a home section by parsing its rows through TabHomeModel,
 * with the element type taken from TeacherListType.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TabHomeEntity;
import com.pelralia.educationproject.bean.TeacherBean;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;

class TeacherListMapper implements Function<String, TabHomeEntity> {
    final TabHomeModel presenter;

    TeacherListMapper(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(String jsonResult) throws Exception {
        TabHomeEntity tabHomeEntity = new TabHomeEntity();
        Type type = (new TeacherListType(this)).getType();
        List<TeacherBean> teachers = (List<TeacherBean>) presenter.dealwithResult(BasePresenter.JsonType.ROWS, jsonResult, type);
        // The parsed list is set without a null or empty check.
        tabHomeEntity.initTeacherList(teachers);
        return tabHomeEntity;
    }
}
