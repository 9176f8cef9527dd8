/*
 * Presenter that posts the params as a request body to getXueYuanProjectAndSubjectList and routes
 * the result through PracticeCatalogObserver to the view.
 */
package com.pelralia.educationproject.mvp.catalog.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.catalog.contract.PracticeCatalogContract;

public class PracticeCatalogPresenterImpl extends BasePresenter<PracticeCatalogContract.PracticeCatalogView> implements PracticeCatalogContract.PracticeCatalogPresenter {

    public PracticeCatalogPresenterImpl(PracticeCatalogContract.PracticeCatalogView view) {
        super(view);
    }

    /**
     * 加载学院 项目 科目
     */
    @Override
    public void loadPracticeCatalog(boolean showErrorToast, String params) {
        // The observer holds this presenter so it can check the view is still attached when the
        // response arrives.
        addDisposable(getApi().getXueYuanProjectAndSubjectList(getRequestBody(params)), JsonType.DATASTRING, new PracticeCatalogObserver(this, getView(), showErrorToast));
    }
}
