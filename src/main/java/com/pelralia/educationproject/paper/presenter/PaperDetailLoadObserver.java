/*
 * Delivers a PaperItemBean list from a PaperPresenter request to the presenter's view through
 * setPaperDetail. An error only shows a toast and does not call setPaperDetail.
 */
package com.pelralia.educationproject.paper.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

class PaperDetailLoadObserver extends BaseObserver<List<PaperItemBean>> {
    private final PaperPresenter presenter;

    PaperDetailLoadObserver(PaperPresenter presenter,
                            BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        // Both callbacks log first and return early once isViewNull is true, so a late reply never
        // reaches a detached view.
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().showToast(message);
    }

    @Override
    public void onSuccess(List<PaperItemBean> list) {
        LogUtils.d("onSuccess==" + list);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().setPaperDetail(list);
    }
}
