/*
 * Parses a hot course category response string into a TabHomeEntity that holds the category bean
 * list. It uses HomePresenter.dealwithResult to do the decoding.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.HotCategoryBean;
import com.pelralia.educationproject.bean.TabHomeEntity;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * 解析热门课程分类数据
 */
class HotCategoryMapper implements Function<String, TabHomeEntity> {
    HomePresenter model;

    HotCategoryMapper(HomePresenter model) {
        this.model = model;
    }

    @Override
    public TabHomeEntity apply(String rootCategoryStr) throws Exception {
        TabHomeEntity homeEntity = new TabHomeEntity();
        // A fresh HotCategoryTypeToken supplies the full List<HotCategoryBean> type that
        // dealwithResult receives with the DATA mode, which a plain List.class could not express.
        Type type = new HotCategoryTypeToken(this).getType();
        List<HotCategoryBean> categoryBeanList = model.dealwithResult(BasePresenter.JsonType.DATA, rootCategoryStr, type);
        homeEntity.initHotCategory(categoryBeanList);
        return homeEntity;
    }
}
