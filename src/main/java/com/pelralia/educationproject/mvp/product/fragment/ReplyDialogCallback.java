/*
 * Maps the reply dialog's two send callbacks onto sendReply, passing the target in the slot
 * matching its type and null in the other, which sendReply uses to pick its source fields.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.bean.CommentBean;
import com.pelralia.educationproject.widget.CommentInputDialog;

class ReplyDialogCallback implements CommentInputDialog.OnCommentSendListener {

    final ProductCommentFragment fragment;

    ReplyDialogCallback(ProductCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSend(CommentBean.ChildListBean target, String reply) {
        fragment.sendReply(null, target, reply);
    }

    @Override
    public void onSend(CommentBean target, String reply) {
        fragment.sendReply(target, null, reply);
    }
}
