/*
 * Requests practice scores: the JSON goes through getRequestBody to getZNSubmitHistoryList. The
 * call is registered with JsonType.ROWS and a PracticeScoreObserver for a
 * PracticeScoreContract.View2 view.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.PracticeScoreContract;

public class PaperSavePresenter
        extends BasePresenter<PracticeScoreContract.View2>
        implements PracticeScoreContract.Presenter {
    public PaperSavePresenter(PracticeScoreContract.View2 view) {
        super(view);
    }

    @Override
    public void requestPracticeScore(boolean showLoading, String json) {
        addDisposable(
                getApi().getZNSubmitHistoryList(getRequestBody(json)),
                JsonType.ROWS,
                new PracticeScoreObserver(this, getView(), showLoading));
    }
}
