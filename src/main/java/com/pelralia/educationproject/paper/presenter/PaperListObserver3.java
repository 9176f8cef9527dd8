/*
 * Passes a parsed question list to setPaperDetail with a null paper id. On error it toasts the
 * message and then calls setPaperDetail with two nulls, whereas PaperListToastObserver only
 * toasts.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

/**
 * Paper list observer
 */
class PaperListObserver3 extends BaseObserver<List<PaperItemBean>> {
    /**
     * Used by requestFavoriteQuestions, which parses with JsonType.DATA.
     */
    final PaperDetailPresenter presenter;

    PaperListObserver3(PaperDetailPresenter presenter, BaseView view, boolean isLoading) {
        super(view, isLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<PaperItemBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        // Callbacks that arrive after the view is gone are dropped by the isViewNull() check.
        if (!presenter.isViewNull()) {
            presenter.getView().setPaperDetail(list, null);
        }
    }

    @Override
    public void onError(int type, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
            presenter.getView().setPaperDetail(null, null);
        }
    }


}
