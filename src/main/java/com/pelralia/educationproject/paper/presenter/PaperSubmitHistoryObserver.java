/*
 * Delivers the list of submitted practice records to the PaperSubmitHistoryPresenter view. On
 * error it shows the message and passes null. Both callbacks log first and act only while the view
 * is attached.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperRecordBean;

import java.util.List;

/**
 * 获取练习历史
 *
 */
class PaperSubmitHistoryObserver extends BaseObserver<List<PaperRecordBean>> {
    final PaperSubmitHistoryPresenter presenter;

    PaperSubmitHistoryObserver(PaperSubmitHistoryPresenter paperSubmitHistoryPresenter, BaseView baseView, boolean isShowLoading) {

        super(baseView, isShowLoading);
        presenter = paperSubmitHistoryPresenter;
    }

    @Override
    public void onSuccess(List<PaperRecordBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (!presenter.isViewNull()) {
            // The records are passed as received, so a null or empty list reaches the view
            // unchanged.
            presenter.getView().setPaperSubmitHistory(list);
        }
    }

    @Override
    public void onError(int code, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
            // After the toast, a null list signals failure, in contrast to an empty list from a
            // successful reply.
            presenter.getView().setPaperSubmitHistory(null);
        }
    }
}
