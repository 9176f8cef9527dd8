package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.MessageEditEnty;

/**
 * Turns a load error into a MessageEditEnty built with no arguments, so the zip still emits.
 * LoadedDetailsConsumer then rejects it.
 */
class LectureListErrorMapper implements c.a.e.o<Throwable, MessageEditEnty> {
    final MessageEditPresenter presenter;

    LectureListErrorMapper(MessageEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public MessageEditEnty apply(Throwable throwable)
            throws Exception {
        b.g.b.a_2.d("getHotTeacherLectureList====" + throwable.toString());
        return new MessageEditEnty();
    }
}
