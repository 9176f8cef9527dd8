/*
 * Passed to onErrorReturn in MessageEditPresenter.loadStudentDetail, a failed detail request
 * yields an empty MessageEditEnty instead of an error, so the zip with the dropdown request can
 * still emit.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.MessageEditEnty;

import io.reactivex.functions.Function;

class EmptyMessageOnError implements Function<Throwable, MessageEditEnty> {
    final MessageEditPresenter presenter;

    EmptyMessageOnError(MessageEditPresenter messageEditPresenter) {
        presenter = messageEditPresenter;
    }

    @Override
    public MessageEditEnty apply(Throwable throwable) throws Exception {
        return new MessageEditEnty();
    }
}
