package com.pelralia.educationproject.paper.presenter;

/**
 * 订单请求异常
 *
 */
class ThrowableMessageMapper implements io.reactivex.functions.Function<Throwable, String> {
    final ExamPayPresenter presenter;

    ThrowableMessageMapper(ExamPayPresenter examPayPresenter) {
        presenter = examPayPresenter;
    }

    @Override
    public String apply(Throwable th) throws Exception {
        common.log.util.LogUtils.d("Throwable=====" + th.getMessage());
        // The error is replaced by its message, or by its string form when the exception was created
        // without one.
        return th.getMessage() != null ? th.getMessage() : th.toString();
    }
}
