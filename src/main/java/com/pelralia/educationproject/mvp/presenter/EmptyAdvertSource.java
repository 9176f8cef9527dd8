package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

/**
 * Emits one blank TabHomeEntity, giving the home screen an advert slot with no banners.
 */
class EmptyAdvertSource implements c.a.F<TabHomeEntity> {
    final TabHomeModel presenter;

    EmptyAdvertSource(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(c.a.E<TabHomeEntity> emitter) throws Exception {
        emitter.onNext(new TabHomeEntity());
    }
}
