package com.pelralia.educationproject.presenter;

/**
 * Hides loading and shows the error text.
 */
class ErrorToastConsumer implements c.a.e.g<Throwable> {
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
        b.g.b.a_2.d("datas=accept==" + throwable.getMessage());
        // The concatenation turns a null message into the text "null", so the view never receives
        // null.
        presenter.getView().showToast("" + throwable.getMessage());
    }
}
