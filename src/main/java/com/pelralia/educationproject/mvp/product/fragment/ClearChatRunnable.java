/*
 * Runs on the fragment's handler after a history-removal event: empties the chat list, then shows
 * a toast saying the administrator cleared the chat.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import java.util.ArrayList;

class ClearChatRunnable implements Runnable {
    final EventToChatRoomMapper mapper;

    ClearChatRunnable(EventToChatRoomMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void run() {
        this.mapper.fragment.adapter.setNewData(new ArrayList());
        this.mapper.fragment.showToast("管理员清空了聊天记录！");
    }
}
