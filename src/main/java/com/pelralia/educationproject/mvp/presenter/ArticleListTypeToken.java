/*
 * Subclasses Gson's TypeToken so that getType() returns the full generic type List<ArticleBean>.
 * HomeRowsParser uses it when it parses rows.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.ArticleBean;

import java.util.List;

class ArticleListTypeToken extends com.google.gson.reflect.TypeToken<List<ArticleBean>> {
    private final HomeRowsParser presenter;

    ArticleListTypeToken(HomeRowsParser presenter) {
        this.presenter = presenter;
    }
}
