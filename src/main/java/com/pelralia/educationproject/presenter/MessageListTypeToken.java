/*
 * Captures the generic type List<MessageEidtListBean> so Gson can build parsed lists of that
 * element type.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.MessageEidtListBean;

import java.util.List;

class MessageListTypeToken extends com.google.gson.reflect.TypeToken<List<MessageEidtListBean>> {
    final EducationSexListParser parser;

    MessageListTypeToken(EducationSexListParser parser) {
        this.parser = parser;
    }
}
