/*
 * Loads chat history on every timer tick; the tick value itself is ignored.
 */
package com.pelralia.educationproject.mvp.product.fragment;

class TimerTickConsumer implements io.reactivex.functions.Consumer<Long> {
    final ChatRoomFragment fragment;

    TimerTickConsumer(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        this.fragment.loadChatHistory();
    }
}
