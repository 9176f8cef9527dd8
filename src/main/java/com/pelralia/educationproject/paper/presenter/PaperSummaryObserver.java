/*
 * Delivers the answer score and statistics for a paper, parsed as one PaperSummaryBean, to the
 * PaperSummaryPresenter view. Both callbacks log first and touch the view only while it is
 * attached.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperSummaryBean;

/**
 * 获取试卷统计
 *
 */
class PaperSummaryObserver extends BaseObserver<PaperSummaryBean> {
    final PaperSummaryPresenter presenter;

    PaperSummaryObserver(PaperSummaryPresenter paperSummaryPresenter, BaseView baseView, boolean isShowLoading) {

        super(baseView, isShowLoading);
        presenter = paperSummaryPresenter;
    }

    @Override
    public void onSuccess(PaperSummaryBean paperSummaryBean) {
        common.log.util.LogUtils.d("onSuccess==" + paperSummaryBean);
        if (!presenter.isViewNull()) {
            // The bean goes to the view as received, with no null check.
            presenter.getView().setPaperAnswerFractionAndStatistics(paperSummaryBean);
        }
    }

    @Override
    public void onError(int code, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            // On failure only a toast is shown, and setPaperAnswerFractionAndStatistics is not
            // called.
            presenter.getView().showToast(message);
        }
    }
}
