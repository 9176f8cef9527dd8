/*
 * Passes each batch of mapped chat items to the fragment's addMessages.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.bean.ChatRoomBean;

import java.util.List;

/**
 * 操作msg
 */
class MessageListConsumer implements io.reactivex.functions.Consumer<List<ChatRoomBean>> {
    final ChatRoomFragment fragment;

    MessageListConsumer(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<ChatRoomBean> chatRoomBeanList) throws Exception {
        // Null or empty batches, such as one with no SPEAK events, are dropped, so addMessages
        // only receives batches with at least one item.
        if (chatRoomBeanList != null && chatRoomBeanList.size() > 0) {
            common.log.util.LogUtils.d("message===" + chatRoomBeanList.size());
            this.fragment.addMessages(chatRoomBeanList);
        }
    }

}
