/*
 * Requests the paper list. The JSON becomes a request body for getLnztOrMntPaperList, read with
 * JsonType.DATA, and PaperListObserver2 delivers the result to the view.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.PaperListContract;

/**
 * 试卷列表
 *
 */
public class PaperListPresenter extends BasePresenter<PaperListContract.View2> implements PaperListContract.Presenter {
    public PaperListPresenter(PaperListContract.View2 view2) {
        super(view2);
    }

    @Override
    public void requestPaperList(boolean isShowLoading, String json) {
        addDisposable(getApi().getLnztOrMntPaperList(getRequestBody(json)), BasePresenter.JsonType.DATA, new PaperListObserver2(this, getView(), isShowLoading));
    }
}
