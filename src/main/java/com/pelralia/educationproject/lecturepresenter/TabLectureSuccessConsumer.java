/*
 * Receives the zipped list on the main thread, hides loading and passes the list to
 * showTabLectures. The list may be empty when neither entity passes the zipper's checks, and
 * nothing happens once the view is gone.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.bean.TabLectureEnty;

import java.util.List;

import common.log.util.LogUtils;
import io.reactivex.functions.Consumer;

/**
 * 成功获取到广告和名师分类列表，隐藏加载并展示
 */
class TabLectureSuccessConsumer implements Consumer<List<TabLectureEnty>> {
    TabLecturePresenter presenter;

    TabLectureSuccessConsumer(TabLecturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<TabLectureEnty> entities) throws Exception {
        if (presenter.isViewNull()) return;
        presenter.getView().hideLoading();
        LogUtils.d("datas=hideLoading==");
        presenter.getView().showTabLectures(entities);
    }
}
