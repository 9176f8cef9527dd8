/*
 * Handles an error from a request chain of ExamPayPresenter. If the view is still attached, it
 * hides loading and shows the exception message as a toast.
 */
package com.pelralia.educationproject.paper.presenter;

/**
 * 订单请求异常
 *
 */
class RequestErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final ExamPayPresenter presenter;

    RequestErrorConsumer(ExamPayPresenter examPayPresenter) {
        presenter = examPayPresenter;
    }

    @Override
    public void accept(Throwable th) throws Exception {
        if (!presenter.isViewNull()) {
            presenter.getView().hideLoading();
            presenter.getView().showToast(th.getMessage());
        }
    }
}
