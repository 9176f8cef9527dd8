/*
 * Sends the solution list request with the given JSON as its body and routes the reply to
 * SolutionListObserver.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.SolutionListContract;

/**
 * 解答列表网络请求处理类
 */
public class SolutionListPresenter extends BasePresenter<SolutionListContract.SolutionListView> implements SolutionListContract.SolutionListPresenter {
    public SolutionListPresenter(SolutionListContract.SolutionListView view) {
        super(view);
    }

    //请求网络
    @Override
    public void loadSolutionList(boolean showLoading, String json) {
        // JsonType.ROWS goes to addDisposable together with the observer, whose List<SolutionBean>
        // type is what the view receives.
        addDisposable(getApi().getSolutionList(getRequestBody(json)),
                JsonType.ROWS, new SolutionListObserver(this, getView(), showLoading));
    }
}
