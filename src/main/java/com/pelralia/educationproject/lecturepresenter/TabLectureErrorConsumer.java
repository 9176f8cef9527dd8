/*
 * Error handler for the zipped advert and category stream in loadTabLectures. It hides loading and
 * passes null to showTabLectures, so the view must accept a null list; it does nothing once the
 * view is gone.
 */
package com.pelralia.educationproject.lecturepresenter;

import common.log.util.LogUtils;
import io.reactivex.functions.Consumer;

/**
 * 获取数据错误，隐藏加载并展示空数据
 */
class TabLectureErrorConsumer implements Consumer<Throwable> {
    TabLecturePresenter presenter;

    TabLectureErrorConsumer(TabLecturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.isViewNull()) return;
        presenter.getView().hideLoading();
        LogUtils.d("datas=accept==" + throwable.getMessage());
        //传入空数据
        presenter.getView().showTabLectures(null);
    }
}
