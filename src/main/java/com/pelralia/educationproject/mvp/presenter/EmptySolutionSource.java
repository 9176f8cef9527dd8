package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

/**
 * Emits one blank TabHomeEntity, giving the home screen a solution slot with nothing in it.
 */
class EmptySolutionSource implements c.a.F<TabHomeEntity> {
    final TabHomeModel presenter;

    EmptySolutionSource(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(c.a.E<TabHomeEntity> emitter) throws Exception {
        emitter.onNext(new TabHomeEntity());
    }
}
