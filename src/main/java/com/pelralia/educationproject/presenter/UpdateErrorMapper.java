package com.pelralia.educationproject.presenter;

/**
 * Maps an update error to its message string so the chain emits instead of failing. The message
 * may be null.
 */
class UpdateErrorMapper implements c.a.e.o<Throwable, String> {
    final MessageEditPresenter presenter;

    UpdateErrorMapper(MessageEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String apply(Throwable throwable) throws Exception {
        b.g.b.a_2.d("updateStudentInfo====" + throwable.toString());
        return throwable.getMessage();
    }
}
