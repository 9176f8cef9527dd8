/*
 * Delivers the list of papers to the PaperListPresenter view. On error it shows the message and
 * passes null, while a successful but empty response passes the list as received.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperListBean;

import java.util.List;

/**
 * 获取试卷列表
 *
 */
class PaperListObserver2 extends BaseObserver<List<PaperListBean>> {
    final PaperListPresenter presenter;

    PaperListObserver2(PaperListPresenter paperListPresenter, BaseView baseView, boolean isShowLoading) {

        super(baseView, isShowLoading);
        presenter = paperListPresenter;
    }

    @Override
    public void onSuccess(List<PaperListBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (!presenter.isViewNull()) {
            // The list is handed over without any change or null check.
            presenter.getView().showPaperList(list);
        }
    }

    @Override
    public void onError(int code, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
            // The toast is shown first, then a null list signals that the request failed.
            presenter.getView().showPaperList(null);
        }
    }
}
