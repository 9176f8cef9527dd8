/*
 * Passes the paper list from requestPaperHistory, parsed with JsonType.DATALIST, to setPaperDetail
 * with a null id. On error it only shows the message, so the view gets no setPaperDetail call.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

class PaperListToastObserver extends BaseObserver<List<PaperItemBean>> {
    final PaperDetailPresenter presenter;

    PaperListToastObserver(PaperDetailPresenter presenter, BaseView view, boolean isLoading) {
        super(view, isLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<PaperItemBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (!presenter.isViewNull()) {
            presenter.getView().setPaperDetail(list, null);
        }
    }

    @Override
    public void onError(int type, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
        }
    }


}
