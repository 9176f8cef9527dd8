/*
 * Passes a PaperItemBean list from a PaperPresenter request to setPaperDetail. Unlike
 * PaperDetailLoadObserver, it also calls setPaperDetail with null after an error toast.
 */
package com.pelralia.educationproject.paper.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

/**
 * Delivers paper detail to a view that must implement PaperSmartContract.View2. Any other view
 * fails with a ClassCastException.
 */
class PaperDetailObserver5 extends BaseObserver<List<PaperItemBean>> {
    private final PaperPresenter presenter;

    PaperDetailObserver5(PaperPresenter presenter,
                         BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().showToast(message);
        // The view must accept null here and treat it as a failed load, since no success flag is
        // passed.
        this.presenter.getView().setPaperDetail(null);
    }

    @Override
    public void onSuccess(List<PaperItemBean> list) {
        LogUtils.d("onSuccess==" + list);
        // The guard drops the reply once isViewNull is true, after it has been logged.
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().setPaperDetail(list);
    }
}
