/*
 * Hands a list of PaperItemBean to the PaperPresenter2 view through the same setPaperDetail method
 * that PaperDetailObserver2 uses, without regrouping it.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

/**
 * 试卷题目列表回调
 *
 */
class PaperItemListObserver extends BaseObserver<List<PaperItemBean>> {
    final PaperPresenter2 presenter;

    PaperItemListObserver(PaperPresenter2 paperPresenter2, BaseView baseView, boolean isShowLoading) {

        super(baseView, isShowLoading);
        presenter = paperPresenter2;
    }

    @Override
    public void onSuccess(List<PaperItemBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (!presenter.isViewNull()) {
            // The list is passed exactly as received, so a null or empty list reaches the view
            // unchanged. The second argument is null.
            presenter.getView().setPaperDetail(list, null);
        }
    }

    @Override
    public void onError(int code, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
            // After the toast the view gets null groups, the same failure signal the other paper
            // detail observers send.
            presenter.getView().setPaperDetail(null, null);
        }
    }
}
