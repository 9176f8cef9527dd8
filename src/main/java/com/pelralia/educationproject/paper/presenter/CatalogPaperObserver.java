/*
 * Receives the catalog paper response as one CatalogPaperBean and passes it to the
 * CatalogPaperPresenter view, together with the item list the presenter builds from that same
 * bean. Both callbacks log first. They touch the view only while it is still attached, and both
 * hide loading before reporting. A failure shows the message and gives the view a failed result.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CatalogPaperBean;

import java.util.ArrayList;

/**
 * 目录试卷
 *
 */
class CatalogPaperObserver extends BaseObserver<CatalogPaperBean> {
    final CatalogPaperPresenter presenter;

    CatalogPaperObserver(CatalogPaperPresenter catalogPaperPresenter, BaseView baseView, boolean isShowLoading) {

        super(baseView, isShowLoading);
        presenter = catalogPaperPresenter;
    }

    @Override
    public void onSuccess(CatalogPaperBean catalogPaperBean) {
        common.log.util.LogUtils.d("onSuccess==" + catalogPaperBean);
        if (!presenter.isViewNull()) {
            presenter.getView().hideLoading();
            // The success flag is true. buildCatalogItems on the presenter turns the same bean
            // into the list items passed alongside it.
            presenter.getView().setCatalogPaperList(true, catalogPaperBean, presenter.buildCatalogItems(catalogPaperBean));
        }
    }

    @Override
    public void onError(int code, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().hideLoading();
            presenter.getView().showToast(message);
            // On failure the view gets false, a null bean and a new empty list rather than null.
            presenter.getView().setCatalogPaperList(false, null, new ArrayList());
        }
    }
}
