/*
 * Follows up the save made by PaperDetailPresenter.requestPaperAnswerSave. A non-null reply leads
 * to a summary or a history request with the stored JSON, chosen by type.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperHistoryAnswerBean;

class PaperHistoryNavObserver extends BaseObserver<PaperHistoryAnswerBean> {
    final PaperDetailPresenter presenter;
    final int type;
    final String json;

    PaperHistoryNavObserver(PaperDetailPresenter presenter, BaseView view, boolean isLoading, int type, String json) {
        super(view, isLoading);
        this.presenter = presenter;
        this.type = type;
        this.json = json;
    }

    @Override
    public void onSuccess(PaperHistoryAnswerBean obj) {
        common.log.util.LogUtils.d("onSuccess==" + obj);
        if (!presenter.isViewNull() && obj != null) {
            // type 1 goes to requestPaperSummary and any other value to requestPaperHistory, both
            // with loading set to true.
            if (type == 1) {
                presenter.requestPaperSummary(true, json);
            } else {
                presenter.requestPaperHistory(true, json);
            }
        } else if (!presenter.isViewNull()) {
            presenter.getView().hideLoading();
            presenter.getView().showToast("获取试卷失败!");
        }
    }

    @Override
    public void onError(int type, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().hideLoading();
            presenter.getView().showToast("获取试卷失败!");
        }
    }


}
