/*
 * Parses the teacher category response string into a TabLectureEnty that carries the category bean
 * list. loadLectureCategories applies it before its error fallback, so a parse failure here also
 * becomes an empty entity.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TabLectureCategoryBean;
import com.pelralia.educationproject.bean.TabLectureEnty;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * 解析获取到的名师分类数据
 */
class LectureCategoryMapper implements Function<String, TabLectureEnty> {
    TabLecturePresenter presenter;

    LectureCategoryMapper(TabLecturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabLectureEnty apply(String categoryStr) throws Exception {
        TabLectureEnty categoryEnty = new TabLectureEnty();
        // The token supplies the full List<TabLectureCategoryBean> type, which is passed to
        // dealwithResult together with the DATA mode.
        Type type = new LectureCategoryTypeToken(this).getType();
        List<TabLectureCategoryBean> lectureCategoryBeanList = presenter.dealwithResult(BasePresenter.JsonType.DATA, categoryStr, type);
        categoryEnty.initLectureCategoryList(lectureCategoryBeanList);
        return categoryEnty;
    }
}
