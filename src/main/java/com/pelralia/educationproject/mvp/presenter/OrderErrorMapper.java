/*
 * Serves as an RxJava error-recovery function for the order request. It logs the throwable and
 * returns an empty TabHomeEntity, so the order stream emits an empty section.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;
import common.log.util.LogUtils;

import io.reactivex.functions.Function;

class OrderErrorMapper implements Function<Throwable, TabHomeEntity> {
    final TabHomeModel presenter;

    OrderErrorMapper(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(Throwable throwable) throws Exception {
        LogUtils.d(throwable.toString());
        return new TabHomeEntity();
    }
}
