package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.bean.TabLectureEnty;

import b.g.b.a_2;
import io.reactivex.functions.Function;

/**
 * 获取名师分类错误时返回新的TabLectureEnty
 */
class HotTeacherErrorFallback implements Function<Throwable, TabLectureEnty> {
    TabLecturePresenter presenter;

    HotTeacherErrorFallback(TabLecturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabLectureEnty apply(Throwable throwable) throws Exception {
        // The throwable is swallowed, and an empty TabLectureEnty stands in so zip still receives
        // a category value.
        a_2.d("getHotTeacherLectureList====" + throwable.toString());
        return new TabLectureEnty();
    }
}
