package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperHistoryAnswerBean;

import common.log.util.LogUtils;

/**
 * Handles the answer reply that PaperPresenter.requestPaperAnswer asks for. It writes all four
 * question lists of the PaperHistoryAnswerBean to local storage through saveAnswerPapers. Then it
 * starts a second request for the paper, chosen by mode: 1 leads to requestPaperHistory and any
 * other value to requestPaperDetail. In both cases refresh is the loading flag and paperId is the
 * json body. A null bean or an error shows a fixed failure toast and starts no follow-up.
 */
class PaperAnswerObserver extends BaseObserver<PaperHistoryAnswerBean> {
    final PaperPresenter presenter;
    final int mode;
    final boolean refresh;
    final String paperId;

    PaperAnswerObserver(PaperPresenter paperPresenter, BaseView baseView, boolean isShowLoading, int mode, boolean refresh, String paperId) {
        super(baseView, isShowLoading);
        this.presenter = paperPresenter;
        this.mode = mode;
        this.refresh = refresh;
        this.paperId = paperId;
    }

    @Override
    public void onSuccess(PaperHistoryAnswerBean paperHistoryAnswerBean) {
        LogUtils.d("onSuccess==" + paperHistoryAnswerBean);
        if (this.presenter.isViewNull()) {
            return;
        }
        // A null bean stops here, so nothing is saved and no second request is made.
        if (paperHistoryAnswerBean == null) {
            this.presenter.getView().showToast("获取试卷失败!");
            return;
        }
        // Each call stamps the current user id and the bean's paper id on every row of its list. A
        // null list is skipped. The saves run before the follow-up request is sent.
        this.presenter.saveAnswerPapers(paperHistoryAnswerBean.getAnswerPaperList(), paperHistoryAnswerBean);
        this.presenter.saveAnswerPapers(paperHistoryAnswerBean.getCheckPaperList(), paperHistoryAnswerBean);
        this.presenter.saveAnswerPapers(paperHistoryAnswerBean.getMaterialPaperList(), paperHistoryAnswerBean);
        this.presenter.saveAnswerPapers(paperHistoryAnswerBean.getRadioPaperList(), paperHistoryAnswerBean);
        // For example, mode 1 with paperId "42" calls requestPaperHistory(refresh, "42"), and mode
        // 2 calls requestPaperDetail with the same arguments.
        if (this.mode == 1) {
            this.presenter.requestPaperHistory(this.refresh, this.paperId);
        } else {
            this.presenter.requestPaperDetail(this.refresh, this.paperId);
        }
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
