/*
 * On a failed MessageEditPresenter chain, hides the loading indicator and toasts the error's
 * message, and does nothing once the view is gone.
 */
package com.pelralia.educationproject.presenter;

class ErrorToastConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final MessageEditPresenter presenter;

    ErrorToastConsumer(MessageEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().hideLoading();
        common.log.util.LogUtils.d("datas=accept==" + throwable.getMessage());
        // The concatenation turns a null message into the text null instead of passing null on.
        presenter.getView().showToast("" + throwable.getMessage());
    }
}
