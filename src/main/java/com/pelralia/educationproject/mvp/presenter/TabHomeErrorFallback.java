/*
 * Error handler that discards the Throwable and emits a new, empty TabHomeEntity, so the stream it
 * is applied to yields an entity instead of ending with an error.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

import io.reactivex.functions.Function;

/**
 * 处理异常:返回一个新的TabHomeEntity
 */
class TabHomeErrorFallback implements Function<Throwable, TabHomeEntity> {
    HomePresenter model;

    TabHomeErrorFallback(HomePresenter model) {
        this.model = model;
    }

    @Override
    public TabHomeEntity apply(Throwable throwable) throws Exception {
        return new TabHomeEntity();
    }
}
