/*
 * Handles the save made by PaperDetailPresenter.requestPaperDetailByKey. A non-null reply triggers
 * requestPaperSummary with the stored JSON, using isSave as its loading flag.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperHistoryAnswerBean;

/**
 * 保存，保存后查询试卷详情
 */
class PaperHistorySaveObserver extends BaseObserver<PaperHistoryAnswerBean> {
    final PaperDetailPresenter presenter;
    /**
     * Holds the caller's isLoading and passes it on as the loading flag of requestPaperSummary;
     * the base observer itself is built with false.
     */
    final boolean isSave;
    final String json;

    PaperHistorySaveObserver(PaperDetailPresenter presenter, BaseView view, boolean isLoading, boolean isSave, String json) {
        super(view, isLoading);
        this.presenter = presenter;
        this.isSave = isSave;
        this.json = json;
    }

    @Override
    public void onSuccess(PaperHistoryAnswerBean obj) {
        common.log.util.LogUtils.d("onSuccess==" + obj);
        // A null reply counts as a failure and hides the loading that requestPaperDetailByKey
        // started.
        if (!presenter.isViewNull() && obj != null) {
            presenter.requestPaperSummary(isSave, json);
        } else if (!presenter.isViewNull()) {
            presenter.getView().hideLoading();
            presenter.getView().showToast("获取试卷失败!");
        }
    }

    @Override
    public void onError(int type, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast("获取试卷失败!");
        }
    }


}
