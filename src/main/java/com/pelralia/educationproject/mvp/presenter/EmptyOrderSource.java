/*
 * Works as an Observable source that emits a single empty TabHomeEntity to each subscriber and
 * signals nothing else. It can stand in for the order section.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

class EmptyOrderSource implements io.reactivex.ObservableOnSubscribe<TabHomeEntity> {
    final TabHomeModel presenter;

    EmptyOrderSource(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<TabHomeEntity> emitter) throws Exception {
        emitter.onNext(new TabHomeEntity());
    }
}
