/*
 * Error handler for ExamPayPresenter's streams: unless the view is gone, it hides the loading
 * indicator and, for a non-null throwable, logs and toasts its message.
 */
package com.pelralia.educationproject.paper.presenter;

class ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final ExamPayPresenter presenter;

    ErrorConsumer(ExamPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        if (presenter.isViewNull())
            return;
        presenter.getView().hideLoading();
        if (e != null) common.log.util.LogUtils.d("datas=accept==" + e.getMessage());
        if (e != null) presenter.getView().showToast(e.getMessage());
    }
}
