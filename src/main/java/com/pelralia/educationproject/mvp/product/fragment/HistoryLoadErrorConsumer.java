/*
 * Handles the end or failure of history loading by showing every accumulated chatMessages item in
 * the adapter and scrolling to the newest one.
 */
package com.pelralia.educationproject.mvp.product.fragment;

class HistoryLoadErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final ChatRoomFragment fragment;

    HistoryLoadErrorConsumer(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        this.fragment.adapter.setNewData(this.fragment.chatMessages);
        // size - 1 is the last index, so 27 loaded messages scroll to position 26.
        this.fragment.recyclerView.scrollToPosition(this.fragment.adapter.getData().size() - 1);
        common.log.util.LogUtils.d("d===Throwable==" + throwable.getMessage());
    }
}
