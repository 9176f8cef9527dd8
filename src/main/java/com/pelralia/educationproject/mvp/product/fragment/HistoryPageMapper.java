/*
 * Adds each fetched history page to the fragment's chatMessages and decides whether paging
 * continues.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.bean.ChatRoomBean;

import java.util.List;

class HistoryPageMapper implements io.reactivex.functions.Function<List<ChatRoomBean>, List<ChatRoomBean>> {
    final ChatRoomFragment fragment;

    HistoryPageMapper(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<ChatRoomBean> apply(List<ChatRoomBean> chatRoomBean) throws Exception {
        // Throwing ends the Rx stream with an error, so the last page is finished on the error
        // path instead of being passed on.
        if (chatRoomBean == null) {
            throw new RuntimeException("end");
        } else if (chatRoomBean.size() != this.fragment.pageSize) {
            this.fragment.chatMessages.addAll(chatRoomBean);
            throw new RuntimeException("end");
        } else {
            this.fragment.chatMessages.addAll(chatRoomBean);
            // With a pageSize of 20, a page of 20 items advances pageNumber and is emitted, while
            // a page of 7 is stored and then throws.
            ++this.fragment.pageNumber;
            return chatRoomBean;
        }
    }
}
