/*
 * Serves as an RxJava error-recovery function for the advert request. It discards any throwable
 * and returns an empty TabHomeEntity, so that stream yields an empty section instead of an error.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

import io.reactivex.functions.Function;

class AdvertErrorMapper implements Function<Throwable, TabHomeEntity> {
    final TabHomeModel presenter;

    AdvertErrorMapper(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(Throwable throwable) throws Exception {
        return new TabHomeEntity();
    }
}
