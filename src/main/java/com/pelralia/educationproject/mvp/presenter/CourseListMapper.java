/*
 * Turns the course list response into a home section. The rows are parsed through TabHomeModel
 * using the type captured by CourseListType, and they are attached only if present.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.TabHomeEntity;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;

class CourseListMapper implements Function<String, TabHomeEntity> {
    final TabHomeModel presenter;

    CourseListMapper(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(String jsonResult) throws Exception {
        TabHomeEntity tabHomeEntity = new TabHomeEntity();
        Type type = (new CourseListType(CourseListMapper.this)).getType();
        // ROWS parsing with an unchecked cast to List<ProductDetailBean>.
        List<ProductDetailBean> myCourses = (List<ProductDetailBean>) presenter.dealwithResult(BasePresenter.JsonType.ROWS, jsonResult, type);
        // A null or empty result leaves the entity as the constructor made it, so for example zero
        // rows produce an empty section instead of an empty course list.
        if (myCourses != null && myCourses.size() > 0)
            tabHomeEntity.initMyCourseList(myCourses);
        return tabHomeEntity;
    }
}
