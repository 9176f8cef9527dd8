/*
 * Sends the content of incoming chat events of type 5 through the fragment's sendDanmu; events of
 * every other type are ignored.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.mvp.product.event.ChatMessageEvent;

class RoomEventConsumer implements io.reactivex.functions.Consumer<ChatMessageEvent> {
    final ChatRoomFragment fragment;

    RoomEventConsumer(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ChatMessageEvent messageEvent) throws Exception {
        if (messageEvent.getType() == 5) {
            this.fragment.sendDanmu(messageEvent.getContent());
        }
    }
}
