package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

/**
 * Emits one blank TabHomeEntity, giving the home screen a teacher slot with nothing in it.
 */
class EmptyTeacherSource implements c.a.F<TabHomeEntity> {
    final TabHomeModel presenter;

    EmptyTeacherSource(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(c.a.E<TabHomeEntity> emitter) throws Exception {
        emitter.onNext(new TabHomeEntity());
    }
}
