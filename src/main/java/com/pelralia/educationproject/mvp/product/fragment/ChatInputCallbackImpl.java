/*
 * Forwards text submitted from the comment input dialog straight to the chat fragment's sendDanmu,
 * unchanged and without any check or trimming.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.widget.CommentInputDialog2;

class ChatInputCallbackImpl implements CommentInputDialog2.CommentSubmitListener {
    final ChatRoomFragment fragment;

    ChatInputCallbackImpl(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(String content) {
        this.fragment.sendDanmu(content);
    }
}
