/*
 * Maps any Throwable to an empty string without reading it or the stored presenter, for use as an
 * RxJava error-to-value function.
 */
package com.pelralia.educationproject.payment;

import io.reactivex.functions.Function;

class EmptyErrorMapper implements Function<Throwable, String>
{
    final PayPresenter presenter;

    EmptyErrorMapper(PayPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public String apply(Throwable throwable) throws Exception
    {
        return "";
    }
}
