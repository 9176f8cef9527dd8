/*
 * Turns the lecture list response into a home section by parsing its rows through TabHomeModel,
 * with the element type taken from LectureListType.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.TabHomeEntity;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;

class LectureListMapper implements Function<String, TabHomeEntity> {
    final TabHomeModel presenter;

    LectureListMapper(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(String jsonResult) throws Exception {
        TabHomeEntity tabHomeEntity = new TabHomeEntity();
        Type type = (new LectureListType(this)).getType();
        List<LectureBean> lectures = (List<LectureBean>) presenter.dealwithResult(BasePresenter.JsonType.ROWS, jsonResult, type);
        // The parsed list is set without a null or empty check, unlike the course and order
        // mappers.
        tabHomeEntity.initLectureList(lectures);
        return tabHomeEntity;
    }
}
