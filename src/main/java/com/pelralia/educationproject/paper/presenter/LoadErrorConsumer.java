/*
 * Error consumer for the payType 1 charge in requestAlipayOrder. While the view is attached, it
 * hides loading and toasts the throwable's message, which may be null.
 */
package com.pelralia.educationproject.paper.presenter;

/**
 * Load error consumer
 */
class LoadErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final ExamPayPresenter presenter;

    LoadErrorConsumer(ExamPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        if (!presenter.isViewNull()) {
            presenter.getView().hideLoading();
            presenter.getView().showToast(e.getMessage());
        }
    }
}
