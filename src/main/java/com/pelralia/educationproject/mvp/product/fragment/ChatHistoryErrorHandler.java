/*
 * Error fallback for the chat-history stream in ChatRoomFragment: it logs the error message and
 * replaces the failure with an empty list, so the stream continues instead of ending with an
 * error.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.bean.ChatRoomBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

class ChatHistoryErrorHandler implements Function<Throwable, List<ChatRoomBean>> {
    final ChatRoomFragment fragment;

    ChatHistoryErrorHandler(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<ChatRoomBean> apply(Throwable e) throws Exception {
        common.log.util.LogUtils.d("d=======" + e.getMessage());
        return new ArrayList<>();
    }
}
