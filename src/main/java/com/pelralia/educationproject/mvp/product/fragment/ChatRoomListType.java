/*
 * TypeToken subclass whose generic superclass records List<ChatRoomBean>, giving Gson the element
 * type that erasure would otherwise drop.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.bean.ChatRoomBean;

import java.util.List;

class ChatRoomListType extends TypeToken<List<ChatRoomBean>> {
    final ChatRoomListConverter converter;

    ChatRoomListType(ChatRoomListConverter chatRoomListConvert) {
        this.converter = chatRoomListConvert;
    }
}
