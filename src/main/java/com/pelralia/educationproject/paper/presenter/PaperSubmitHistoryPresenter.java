/*
 * Requests the paper submit history. The JSON becomes a request body, and the response is read
 * with JsonType.ROWS and handed to PaperSubmitHistoryObserver.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.PaperSubmitHistoryContract;

/**
 * 提交历史presenter
 *
 */
public class PaperSubmitHistoryPresenter extends BasePresenter<PaperSubmitHistoryContract.View2> implements PaperSubmitHistoryContract.Presenter {
    public PaperSubmitHistoryPresenter(PaperSubmitHistoryContract.View2 view2) {
        super(view2);
    }

    @Override
    public void requestSubmitHistory(boolean isShowLoading, String json) {
        // ROWS is the only JsonType in these presenters that feeds a record list. isShowLoading
        // goes to the observer unchanged.
        addDisposable(getApi().getPaperSubmitHistory(getRequestBody(json)), BasePresenter.JsonType.ROWS, new PaperSubmitHistoryObserver(this, getView(), isShowLoading));
    }
}
