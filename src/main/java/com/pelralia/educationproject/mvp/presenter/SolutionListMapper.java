/*
 * Turns the solution list response into a home section. It logs the raw JSON, parses its rows
 * through TabHomeModel using SolutionListType, and attaches the result.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.bean.TabHomeEntity;
import common.log.util.LogUtils;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;

class SolutionListMapper implements Function<String, TabHomeEntity> {
    final TabHomeModel presenter;

    SolutionListMapper(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(String jsonResult) throws Exception {
        LogUtils.d("getSolutionList result=======" + jsonResult);
        TabHomeEntity tabHomeEntity = new TabHomeEntity();
        Type type = (new SolutionListType(this)).getType();
        // ROWS parsing with an unchecked cast to List<SolutionBean>.
        List<SolutionBean> teachers = (List<SolutionBean>) presenter.dealwithResult(BasePresenter.JsonType.ROWS, jsonResult, type);
        // The list is attached with no null or empty check.
        tabHomeEntity.initSolutionList(teachers);
        return tabHomeEntity;
    }
}
