/*
 * Recovers a failed stream by logging the error and emitting an empty MessageEditEnty in its
 * place, so operators downstream, such as a zip, get a value rather than an error.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.MessageEditEnty;

class LectureListErrorMapper implements io.reactivex.functions.Function<Throwable, MessageEditEnty> {
    final MessageEditPresenter presenter;

    LectureListErrorMapper(MessageEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public MessageEditEnty apply(Throwable throwable)
            throws Exception {
        common.log.util.LogUtils.d("getHotTeacherLectureList====" + throwable.toString());
        return new MessageEditEnty();
    }
}
