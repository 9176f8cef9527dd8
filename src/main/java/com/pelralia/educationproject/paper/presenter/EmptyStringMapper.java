/*
 * Maps any Throwable to an empty string, so a chain that uses it as its error-to-value step
 * continues with "" instead of ending in an error.
 */
package com.pelralia.educationproject.paper.presenter;

/**
 * 订单请求异常
 *
 */
class EmptyStringMapper implements io.reactivex.functions.Function<Throwable, String> {
    final ExamPayPresenter presenter;

    EmptyStringMapper(ExamPayPresenter examPayPresenter) {
        presenter = examPayPresenter;
    }

    @Override
    public String apply(Throwable th) throws Exception {
        return "";
    }
}
