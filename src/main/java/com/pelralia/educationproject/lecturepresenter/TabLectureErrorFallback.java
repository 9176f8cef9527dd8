/*
 * Recovers a failed advert request by emitting an empty TabLectureEnty instead of an error. The
 * zip in loadTabLectures can then still pair it with the category result.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.bean.TabLectureEnty;

import io.reactivex.functions.Function;

/**
 * 获取广告错误时返回新的TabLectureEnty
 */
class TabLectureErrorFallback implements Function<Throwable, TabLectureEnty> {
    TabLecturePresenter presenter;

    TabLectureErrorFallback(TabLecturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabLectureEnty apply(Throwable throwable) throws Exception {
        return new TabLectureEnty();
    }
}
