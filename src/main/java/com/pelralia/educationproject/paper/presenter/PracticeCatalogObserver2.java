/*
 * Delivers the project and subject list requested by PracticeCatalogPresenter to the view's
 * setXueYuanProjectAndSubjectList. On error it toasts the message and still calls that setter with
 * null, so the view is told either way. Both callbacks do nothing beyond logging when isViewNull
 * reports true.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

import java.util.List;

class PracticeCatalogObserver2 extends BaseObserver<List<PracticeCatalogBean>> {
    final PracticeCatalogPresenter presenter;

    PracticeCatalogObserver2(PracticeCatalogPresenter presenter, BaseView baseView, boolean withLoading) {
        super(baseView, withLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<PracticeCatalogBean> result) {
        common.log.util.LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull())
            return;
        presenter.getView().setXueYuanProjectAndSubjectList(result);
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(errorMsg);
        presenter.getView().setXueYuanProjectAndSubjectList(null);
    }
}
