/*
 * Error handler for the feedback submit: it hides loading and toasts the throwable's message,
 * which for StudentInfoUpdater failures is the server message or exception text it threw.
 */
package com.pelralia.educationproject.presenter;

class StudentInfoErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final StudentInfoPresenter presenter;

    StudentInfoErrorConsumer(StudentInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().hideLoading();
        common.log.util.LogUtils.d("datas=accept==" + throwable.getMessage());
        presenter.getView().showToast(throwable.getMessage());
    }
}
