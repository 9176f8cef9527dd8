package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import common.log.util.LogUtils;

import java.util.List;

/**
 * Delivers the detail list to the view with no parent id.
 */
class PaperDetailObserver extends BaseObserver<List<PaperItemBean>> {
    final PaperPresenter2 presenter;

    PaperDetailObserver(PaperPresenter2 paperPresenter2, BaseView baseView, boolean isShowLoading) {
        super(baseView, isShowLoading);
        this.presenter = paperPresenter2;
    }

    @Override
    public void onSuccess(List<PaperItemBean> list) {
        LogUtils.d("onSuccess==" + list);
        // On success the view is used as PaperSubmitContract.View2. A view of any other type
        // throws ClassCastException, and the parent id is always null.
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().setPaperDetail(list, null);
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().showToast(message);
    }
}
