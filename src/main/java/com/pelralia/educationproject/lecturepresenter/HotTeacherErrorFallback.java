/*
 * Recovers a failed teacher category request in loadTabLectures. It logs the error and emits an
 * empty TabLectureEnty, so the zip still gets an item from that side.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.bean.TabLectureEnty;

import common.log.util.LogUtils;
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
        LogUtils.d("getHotTeacherLectureList====" + throwable.toString());
        return new TabLectureEnty();
    }
}
