/*
 * Maps a JSON array to a list of ChatRoomBean for an RxJava chain. It does this by writing the
 * array out as a string and parsing that string with Gson.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.google.gson.Gson;
import com.pelralia.educationproject.bean.ChatRoomBean;

import java.util.List;

import org.json.JSONArray;

import io.reactivex.functions.Function;

class ChatRoomListConverter implements Function<JSONArray, List<ChatRoomBean>> {
    final ChatRoomFragment fragment;

    ChatRoomListConverter(ChatRoomFragment chatRoomFragment) {
        this.fragment = chatRoomFragment;
    }

    @Override
    public List<ChatRoomBean> apply(JSONArray t) throws Exception {
        // The TypeToken subclass keeps the element type at runtime, so Gson builds ChatRoomBean
        // objects rather than generic maps.
        return (List) new Gson().fromJson(t.toString(), new ChatRoomListType(this).getType());
    }
}
