/*
 * Used in the article source. It turns any error into a freshly constructed TabHomeEntity, so that
 * source still emits one value and the surrounding zip does not fail.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

/**
 * 错误返回空data
 */
class HomeErrorFallback implements io.reactivex.functions.Function<Throwable, TabHomeEntity> {
    private final HomePresenter presenter;

    HomeErrorFallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(Throwable throwable) throws Exception {
        return new TabHomeEntity();
    }
}
