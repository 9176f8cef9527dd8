/*
 * Bridges incoming chat messages from the chat client onto the Rx event bus. Each non-empty
 * message becomes a ChatMessageEvent tagged with the activity chat manager's current user id.
 */
package com.pelralia.educationproject.mvp.product.activity;

import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.pelralia.educationproject.mvp.product.event.ChatMessageEvent;

class ChatMessageListener extends PolyvNewMessageListener2 {
    final BaseSecondProductDetailActivity activity;

    ChatMessageListener(BaseSecondProductDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNewMessage(String message, String eventNameEN, String eventNameCN) {
        common.log.util.LogUtils.d("message==onNewMessage===" + message);
        // Null or empty messages are logged and then dropped without posting.
        if (message == null || message.length() <= 0) return;
        // The user id is read from the chat manager each time a message arrives, so it reflects
        // the id set at that moment.
        PolyvRxBus.get().post(new ChatMessageEvent(message, eventNameEN, eventNameCN, this.activity.chatManager.userId));
    }

    @Override
    public void onDestroy() {
    }
}
