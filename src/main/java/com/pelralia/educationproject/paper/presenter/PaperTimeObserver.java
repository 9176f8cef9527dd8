/*
 * Handles a reply that carries saved answers and elapsed time for PaperPresenter2. It stores the
 * four question lists through saveOfflinePaper. It then converts the hour, minute and second
 * fields to a total number of seconds and saves that in a PaperTimeDbBean keyed by the view's
 * paper id and the current user. Last, it chains a paper request with followJson. A null bean or
 * an error hides loading and toasts a failure, with no saving and no follow-up.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperHistoryAnswerBean;
import com.pelralia.educationproject.bean.PaperTimeDbBean;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.utils.db.PaperDbDao;

import common.log.util.LogUtils;

class PaperTimeObserver extends BaseObserver<PaperHistoryAnswerBean> {
    final PaperPresenter2 presenter;
    /**
     * Chooses the follow-up request. It has no effect on what is saved.
     */
    final int paperType;
    /**
     * Sent unchanged as the json body of the follow-up request. It is not parsed here.
     */
    final String followJson;

    PaperTimeObserver(PaperPresenter2 paperPresenter2, BaseView baseView, boolean isShowLoading, int paperType, String followJson) {
        super(baseView, isShowLoading);
        this.presenter = paperPresenter2;
        this.paperType = paperType;
        this.followJson = followJson;
    }

    @Override
    public void onSuccess(PaperHistoryAnswerBean paperHistoryAnswerBean) {
        LogUtils.d("onSuccess==" + paperHistoryAnswerBean);
        if (this.presenter.isViewNull()) {
            return;
        }
        // The null path must hide loading itself, because the later requests that would handle
        // loading are never started.
        if (paperHistoryAnswerBean == null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showToast("获取试卷失败!");
            return;
        }
        // Every list is saved before the time record and the follow-up request.
        this.presenter.saveOfflinePaper(paperHistoryAnswerBean.getAnswerPaperList(), paperHistoryAnswerBean);
        this.presenter.saveOfflinePaper(paperHistoryAnswerBean.getCheckPaperList(), paperHistoryAnswerBean);
        this.presenter.saveOfflinePaper(paperHistoryAnswerBean.getMaterialPaperList(), paperHistoryAnswerBean);
        this.presenter.saveOfflinePaper(paperHistoryAnswerBean.getRadioPaperList(), paperHistoryAnswerBean);
        // 答题用时换算为秒
        int totalSeconds = paperHistoryAnswerBean.getSecond() + paperHistoryAnswerBean.getMinute() * 60 + paperHistoryAnswerBean.getHour() * 60 * 60;
        // The record is built fresh on each success and handed to PaperDbDao.savePaperTime.
        PaperTimeDbBean paperTimeDbBean = new PaperTimeDbBean();
        // Both the paper id and the qid come from the view, not from this.followJson.
        paperTimeDbBean.setPaperId(this.presenter.getView().getPaperId());
        paperTimeDbBean.setQid(this.presenter.getView().getPaperId());
        paperTimeDbBean.setUserId(UserUtils.getCurrentUserId());
        // Receives the total in seconds computed above. For example, hour 1, minute 2 and second 3
        // give 3 + 2*60 + 1*3600 = 3723.
        paperTimeDbBean.setMillis(totalSeconds);
        PaperDbDao.savePaperTime(paperTimeDbBean);
        // paperType 1 follows with history and any other value with detail. Both follow-ups show
        // loading.
        if (this.paperType == 1) {
            this.presenter.requestPaperHistory(true, this.followJson);
        } else {
            this.presenter.requestPaperDetail(true, this.followJson);
        }
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        // Unlike the other PaperPresenter2 observers, onError here hides loading before toasting.
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToast("获取试卷失败!");
    }
}
