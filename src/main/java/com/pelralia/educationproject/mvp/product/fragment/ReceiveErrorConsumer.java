/*
 * Reports a failure to receive chat messages by logging it and showing its message in a toast; a
 * null message shows as "null" through string concatenation.
 */
package com.pelralia.educationproject.mvp.product.fragment;

/**
 * 操作error
 */
class ReceiveErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final ChatRoomFragment fragment;

    ReceiveErrorConsumer(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        common.log.util.LogUtils.d("message================" + throwable.getMessage());
        this.fragment.showToast("聊天室异常，无法接收信息(" + throwable.getMessage() + ")");
    }
}
