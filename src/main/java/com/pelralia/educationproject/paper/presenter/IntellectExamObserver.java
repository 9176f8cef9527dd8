/*
 * Receives the parsed IntellectExamBean for IntellectExamPresenter.requestIntellectExam and passes
 * it to the view's getXueYuanFormPaper. On error it shows the server message as a toast.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.IntellectExamBean;

class IntellectExamObserver extends BaseObserver<IntellectExamBean> {
    final IntellectExamPresenter presenter;

    IntellectExamObserver(IntellectExamPresenter presenter, BaseView view, boolean isLoading) {
        super(view, isLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(IntellectExamBean obj) {
        common.log.util.LogUtils.d("onSuccess==" + obj);
        // The view is called only while isViewNull() is false; a result that arrives after that is
        // logged and dropped.
        if (!presenter.isViewNull()) {
            presenter.getView().getXueYuanFormPaper(obj);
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
