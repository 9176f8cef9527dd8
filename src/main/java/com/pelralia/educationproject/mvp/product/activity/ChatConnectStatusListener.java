/*
 * Relays connection-status changes from the chat client to the chat UI. Each change is logged and
 * then republished on the chat event bus, so the client does not need a reference to any fragment.
 */
package com.pelralia.educationproject.mvp.product.activity;

import androidx.annotation.Nullable;

import com.easefun.polyv.cloudclass.chat.PolyvConnectStatusListener;
import com.pelralia.educationproject.mvp.product.fragment.ChatRoomFragment;

class ChatConnectStatusListener implements PolyvConnectStatusListener {
    final BaseSecondProductDetailActivity activity;

    ChatConnectStatusListener(BaseSecondProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectStatusChange(int status, @Nullable Throwable throwable) {
        // A missing throwable is logged as the text "null", so the concatenation never throws.
        common.log.util.LogUtils.d("status====" + status + ",Throwable====" + (throwable == null ? "null" : throwable.toString()));
        // Status and throwable go to any ChatRoomFragment bus subscriber wrapped in a
        // ChatRoomError.
        com.easefun.polyv.commonui.utils.PolyvChatEventBus.get().post(new ChatRoomFragment.ChatRoomError(status, throwable));
    }
}
