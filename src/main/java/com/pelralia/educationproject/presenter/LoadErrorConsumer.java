/*
 * Error handler for MessageEditPresenter loads: it hides loading and shows the generic http_error
 * string, ignoring the throwable's own text.
 */
package com.pelralia.educationproject.presenter;

import com.xinminshi.education.R;

class LoadErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final MessageEditPresenter presenter;

    LoadErrorConsumer(MessageEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().showToast(R.string.http_error);
    }
}
