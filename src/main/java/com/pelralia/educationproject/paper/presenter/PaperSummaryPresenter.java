/*
 * Requests the answer statistics for a paper. The JSON becomes a request body for
 * getPaperAnswerStatistics, read with JsonType.DATA, and PaperSummaryObserver passes the bean to
 * the view.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.PaperSummaryContract;

/**
 * 试卷统计Precenter
 *
 */
public class PaperSummaryPresenter extends BasePresenter<PaperSummaryContract.View2> implements PaperSummaryContract.Presenter {
    public PaperSummaryPresenter(PaperSummaryContract.View2 view2) {
        super(view2);
    }

    @Override
    public void requestPaperSummary(boolean isShowLoading, String json) {
        addDisposable(getApi().getPaperAnswerStatistics(getRequestBody(json)), BasePresenter.JsonType.DATA, new PaperSummaryObserver(this, getView(), isShowLoading));
    }
}
