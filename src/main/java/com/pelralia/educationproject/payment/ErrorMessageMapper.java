package com.pelralia.educationproject.payment;

import io.reactivex.functions.Function;

/**
 * Logs an error and turns it into its message, or its description when it has none.
 */
class ErrorMessageMapper implements Function<Throwable, String>
{
    final PayPresenter presenter;

    ErrorMessageMapper(PayPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public String apply(Throwable throwable) throws Exception
    {
        common.log.util.LogUtils.d("Throwable=====" + throwable.getMessage());
        return throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
    }
}
