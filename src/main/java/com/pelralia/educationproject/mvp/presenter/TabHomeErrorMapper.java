/*
 * Converts any error into a new, empty TabHomeEntity and ignores the Throwable's details, so the
 * stream it is applied to continues with an entity rather than an error.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

import io.reactivex.functions.Function;

/**
 * 处理异常:返回一个新的TabHomeEntity
 */
class TabHomeErrorMapper implements Function<Throwable, TabHomeEntity> {
    HomePresenter model;

    TabHomeErrorMapper(HomePresenter model) {
        this.model = model;
    }

    @Override
    public TabHomeEntity apply(Throwable throwable) throws Exception {
        return new TabHomeEntity();
    }
}
