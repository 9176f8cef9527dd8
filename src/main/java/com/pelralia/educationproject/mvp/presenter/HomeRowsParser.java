/*
 * Converts the raw article list response into one home entity. The JSON string goes through the
 * presenter's dealwithResult with ROWS handling and the List<ArticleBean> type, and the resulting
 * list is passed to initInformation.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.bean.TabHomeEntity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 文章
 */
class HomeRowsParser implements io.reactivex.functions.Function<String, TabHomeEntity> {
    private final HomePresenter presenter;

    HomeRowsParser(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(String json) throws Exception {
        TabHomeEntity result = new TabHomeEntity();
        // A type token is needed because a plain List.class would lose the ArticleBean element
        // type during parsing.
        Type articleListType = new ArticleListTypeToken(this).getType();
        List<ArticleBean> bean = (List<ArticleBean>) presenter.dealwithResult(BasePresenter.JsonType.ROWS, json, articleListType);
        result.initInformation(bean);
        return result;
    }
}
