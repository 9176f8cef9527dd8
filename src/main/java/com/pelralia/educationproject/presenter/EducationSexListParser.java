/*
 * Turns one raw response string into a MessageEditEnty holding two lists, read from the
 * EducationList and SexList fields of the same message with one shared generic list type.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.MessageEditEnty;
import com.pelralia.educationproject.bean.MessageEidtListBean;

import java.lang.reflect.Type;
import java.util.List;

class EducationSexListParser implements io.reactivex.functions.Function<String, MessageEditEnty> {

    final MessageEditPresenter presenter;

    EducationSexListParser(MessageEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public MessageEditEnty apply(String message)
            throws Exception {
        // A TypeToken subclass keeps the List<MessageEidtListBean> element type at runtime, which
        // a plain List.class would lose through erasure, so Gson can build beans rather than maps.
        Type type = new MessageListTypeToken(this).getType();
        List<MessageEidtListBean> educationList = (List<MessageEidtListBean>)
                presenter.parseResult("EducationList", message, type);
        List<MessageEidtListBean> sexList = (List<MessageEidtListBean>)
                presenter.parseResult("SexList", message, type);
        // The education list is passed first and the sex list second, matching the constructor's
        // order.
        return new MessageEditEnty(educationList, sexList);
    }
}
