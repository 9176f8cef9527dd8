/*
 * Emits one new, empty TabHomeEntity to each subscriber when it is subscribed.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 发射一个新的TabHomeEntity
 */
class TabHomeEmitter implements ObservableOnSubscribe<TabHomeEntity> {
    HomePresenter model;

    TabHomeEmitter(HomePresenter model) {
        this.model = model;
    }

    @Override
    public void subscribe(ObservableEmitter<TabHomeEntity> emitter) throws Exception {
        // A new entity is created on each subscription, so subscribers never share an instance.
        TabHomeEntity homeEntity = new TabHomeEntity();
        emitter.onNext(homeEntity);
    }
}
