package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.MessageEidtListBean;

import java.util.List;

/**
 * Supplies the List<MessageEidtListBean> type through getType().
 */
class MessageListTypeToken extends b.d.a.a.a_2<List<MessageEidtListBean>> {
    final EducationSexListParser parser;

    MessageListTypeToken(EducationSexListParser parser) {
        this.parser = parser;
    }
}
