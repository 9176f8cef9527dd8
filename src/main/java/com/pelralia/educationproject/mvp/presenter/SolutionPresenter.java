/*
 * Handles two separate requests for the solution screen. Loading one solution is observed by
 * SolutionInfoObserver, and submitting one is observed by SubmitSolutionObserver; both report to
 * the same view.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.SolutionInfoContract;

/**
 * 解答网络请求处理类
 */
public class SolutionPresenter extends BasePresenter<SolutionInfoContract.SolutionInfoView> implements SolutionInfoContract.SolutionInfoPresenter {
    public SolutionPresenter(SolutionInfoContract.SolutionInfoView view) {
        super(view);
    }

    //请求网络
    @Override
    public void loadSolutionInfo(boolean showLoading, String json) {
        addDisposable(getApi().getSolutionInfo(getRequestBody(json)),
                new SolutionInfoObserver(this, getView(), showLoading));
    }

    @Override
    public void submitSolution(boolean showLoading, String json) {
        // The submit reply uses JsonType.MSGCONTENT, and its observer is typed String, which it
        // shows as a toast on success.
        addDisposable(getApi().addSolutionStudentProject(getRequestBody(json)), JsonType.MSGCONTENT,
                new SubmitSolutionObserver(this, getView(), showLoading));
    }
}
