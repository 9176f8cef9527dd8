/*
 * Works as an Observable source that emits a single empty TabHomeEntity to each subscriber and
 * signals nothing else. It can stand in for the solution section.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

class EmptySolutionSource implements io.reactivex.ObservableOnSubscribe<TabHomeEntity> {
    final TabHomeModel presenter;

    EmptySolutionSource(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<TabHomeEntity> emitter) throws Exception {
        emitter.onNext(new TabHomeEntity());
    }
}
