/*
 * Presenter for the practice catalog screen with a single request: it sends the parameter to
 * getXueYuanProjectAndSubjectList, unwraps the reply as DATASTRING and leaves delivery to
 * PracticeCatalogObserver2.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.PracticeCatalogContract;

/**
 * 习题目录界面
 */
public class PracticeCatalogPresenter extends BasePresenter<PracticeCatalogContract.View2> implements PracticeCatalogContract.Presenter {


    public PracticeCatalogPresenter(PracticeCatalogContract.View2 view2) {
        super(view2);
    }


    @Override
    public void requestPracticeCatalog(boolean withLoading, String param) {
        addDisposable(getApi().getXueYuanProjectAndSubjectList(getRequestBody(param)), JsonType.DATASTRING, new PracticeCatalogObserver2(this, getView(), withLoading));
    }
}
