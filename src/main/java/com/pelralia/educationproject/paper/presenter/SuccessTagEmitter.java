package com.pelralia.educationproject.paper.presenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Success tag emitter
 */
class SuccessTagEmitter implements c.a.F<Map<String, Object>> {
    final ExamPayPresenter presenter;

    SuccessTagEmitter(ExamPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(c.a.E<Map<String, Object>> e) throws Exception {
        Map<String, Object> result = new HashMap<>();
        result.put(ExamPayPresenter.KEY_TAG, ExamPayPresenter.TAG_SUCCESS);
        e.onNext(result);
    }
}
