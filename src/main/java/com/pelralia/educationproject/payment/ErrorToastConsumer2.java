/*
 * Handles a stream error for the pay presenter. If its view is still attached, it hides the
 * loading indicator and shows the throwable's message as a toast.
 */
package com.pelralia.educationproject.payment;

import io.reactivex.functions.Consumer;

class ErrorToastConsumer2 implements Consumer<Throwable>
{
    final PayPresenter presenter;

    ErrorToastConsumer2(PayPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception
    {
        if (presenter.isViewNull())
        {
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().showToast(throwable.getMessage());
    }
}
