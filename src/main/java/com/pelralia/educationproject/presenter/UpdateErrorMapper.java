package com.pelralia.educationproject.presenter;

/**
 * Maps an update error to its message string so the chain emits instead of failing. The message
 * may be null, in which case the error's description is emitted instead.
 */
class UpdateErrorMapper implements io.reactivex.functions.Function<Throwable, String> {
    final MessageEditPresenter presenter;

    UpdateErrorMapper(MessageEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String apply(Throwable throwable) throws Exception {
        common.log.util.LogUtils.d("updateStudentInfo====" + throwable.toString());
        return throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
    }
}
