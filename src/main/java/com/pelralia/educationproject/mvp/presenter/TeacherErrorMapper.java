/*
 * Serves as an RxJava error-recovery function for the teacher request. It discards any throwable
 * and returns an empty TabHomeEntity, so the teacher stream emits an empty section.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

import io.reactivex.functions.Function;

class TeacherErrorMapper implements Function<Throwable, TabHomeEntity> {
    final TabHomeModel presenter;

    TeacherErrorMapper(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(Throwable throwable) throws Exception {
        return new TabHomeEntity();
    }
}
