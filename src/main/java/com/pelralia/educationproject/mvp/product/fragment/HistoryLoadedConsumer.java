/*
 * Keeps history paging going. A page that arrives full, with exactly pageSize items, makes the
 * fragment load the next page; a shorter or null page stops paging here.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.bean.ChatRoomBean;

import java.util.List;

class HistoryLoadedConsumer implements io.reactivex.functions.Consumer<List<ChatRoomBean>> {
    final ChatRoomFragment fragment;

    HistoryLoadedConsumer(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<ChatRoomBean> chatRoomBeanList) throws Exception {
        if (chatRoomBeanList != null && chatRoomBeanList.size() == this.fragment.pageSize) {
            this.fragment.loadChatHistory();
        }
    }
}
