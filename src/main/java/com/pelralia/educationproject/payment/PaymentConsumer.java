/*
 * Decides how the order continues once the previous step of the payment chain emits. Without
 * useCreate it goes straight to the presenter's order-created handler. Otherwise it builds a
 * one-item success stream and passes it to handlePayCharge with the stored pay type and code.
 */
package com.pelralia.educationproject.payment;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

class PaymentConsumer implements Consumer<Map<String, Object>>
{
    final PayPresenter presenter;
    final boolean useCreate;
    final int code;
    final String payType;
    final String orderNo;

    PaymentConsumer(PayPresenter presenter, boolean useCreate, int code, String payType, String orderNo)
    {
        this.presenter = presenter;
        this.useCreate = useCreate;
        this.code = code;
        this.payType = payType;
        this.orderNo = orderNo;
    }

    @Override
    public void accept(Map<String, Object> map) throws Exception
    {
        // The incoming map is never read; only its arrival triggers the next step.
        if (presenter.isViewNull())
        {
            return;
        }
        if (!useCreate)
        {
            presenter.onOrderCreated(false, code, payType, orderNo);
        }
        else
        {
            Observable te = Observable.create(new MapSubscriber(this));
            presenter.handlePayCharge(te, payType, code);
        }
    }
}
