/*
 * Posts the caller's JSON to getXueYuanFormPaper, has the base parser read the reply with
 * JsonType.DATASTRING and hands the result to IntellectExamObserver.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.IntellectExamContract;

public class IntellectExamPresenter extends BasePresenter<IntellectExamContract.View2> implements IntellectExamContract.Presenter {

    public IntellectExamPresenter(IntellectExamContract.View2 view) {
        super(view);
    }

    @Override
    public void requestIntellectExam(boolean isLoading, String json) {
        addDisposable(getApi().getXueYuanFormPaper(getRequestBody(json)), JsonType.DATASTRING, new IntellectExamObserver(this, getView(), isLoading));
    }

}
