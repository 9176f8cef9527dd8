/*
 * Handles a PaperHistoryAnswerBean reply for PaperPresenter2. It hands the answer, check, material
 * and radio lists to saveOfflinePaper one after another, then chains a history request. A null
 * bean hides loading and toasts a failure instead. An error only toasts the failure. The two
 * follow fields are supplied at construction and are used only for that chained request.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperHistoryAnswerBean;

import common.log.util.LogUtils;

class PaperHistoryObserver extends BaseObserver<PaperHistoryAnswerBean> {
    final PaperPresenter2 presenter;
    /**
     * Loading flag for the chained history request, kept apart from the isShowLoading given to
     * this observer.
     */
    final boolean followShowLoading;
    final String followJson;

    PaperHistoryObserver(PaperPresenter2 paperPresenter2, BaseView baseView, boolean isShowLoading, boolean followShowLoading, String followJson) {
        super(baseView, isShowLoading);
        this.presenter = paperPresenter2;
        this.followShowLoading = followShowLoading;
        this.followJson = followJson;
    }

    @Override
    public void onSuccess(PaperHistoryAnswerBean paperHistoryAnswerBean) {
        LogUtils.d("onSuccess==" + paperHistoryAnswerBean);
        if (this.presenter.isViewNull()) {
            return;
        }
        // No follow-up request starts on this path, so loading is hidden here and nothing is
        // saved.
        if (paperHistoryAnswerBean == null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showToast("获取试卷失败!");
            return;
        }
        // The saves come before requestPaperHistory is called, so the local copy is written before
        // the chained call is made.
        this.presenter.saveOfflinePaper(paperHistoryAnswerBean.getAnswerPaperList(), paperHistoryAnswerBean);
        this.presenter.saveOfflinePaper(paperHistoryAnswerBean.getCheckPaperList(), paperHistoryAnswerBean);
        this.presenter.saveOfflinePaper(paperHistoryAnswerBean.getMaterialPaperList(), paperHistoryAnswerBean);
        this.presenter.saveOfflinePaper(paperHistoryAnswerBean.getRadioPaperList(), paperHistoryAnswerBean);
        // followJson is sent as the json body, and followShowLoading as its loading flag.
        this.presenter.requestPaperHistory(this.followShowLoading, this.followJson);
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().showToast("获取试卷失败!");
    }
}
