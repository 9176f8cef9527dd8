/*
 * Turns the final payment result map into view calls. It hides loading, then either finishes the
 * order as successful with KEY_DATA as the first text, or as failed with KEY_DATA as the second
 * text and a toast of KEY_ERROR.
 */
package com.pelralia.educationproject.payment;

import java.util.Map;

import io.reactivex.functions.Consumer;

class PaymentResultConsumer implements Consumer<Map<String, Object>>
{
    final PayPresenter presenter;

    PaymentResultConsumer(PayPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void accept(Map<String, Object> resultMap) throws Exception
    {
        if (presenter.isViewNull())
        {
            return;
        }
        presenter.getView().hideLoading();
        String tag = (String) resultMap.get(PayPresenter.KEY_TAG);
        // A missing tag counts as failure, so a map with no KEY_TAG takes the else branch.
        if (tag != null && tag.equals(PayPresenter.TAG_SUCCESS))
        {
            presenter.getView().finishOrder(true, (String) resultMap.get(PayPresenter.KEY_DATA), null);
        }
        else
        {
            presenter.getView().finishOrder(false, null, (String) resultMap.get(PayPresenter.KEY_DATA));
            presenter.getView().showToast((String) resultMap.get(PayPresenter.KEY_ERROR));
        }
    }
}
