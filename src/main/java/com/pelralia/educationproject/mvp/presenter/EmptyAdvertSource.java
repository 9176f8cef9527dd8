/*
 * Works as an Observable source that emits a single empty TabHomeEntity to each subscriber and
 * signals nothing else. It can stand in for the advert section.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

class EmptyAdvertSource implements io.reactivex.ObservableOnSubscribe<TabHomeEntity> {
    final TabHomeModel presenter;

    EmptyAdvertSource(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<TabHomeEntity> emitter) throws Exception {
        emitter.onNext(new TabHomeEntity());
    }
}
