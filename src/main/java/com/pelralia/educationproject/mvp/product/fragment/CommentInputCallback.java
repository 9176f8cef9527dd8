/*
 * Forwards text submitted in the input dialog to ProductCommentFragment.sendNote, which rejects
 * null or empty text and posts the rest as a note.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.widget.CommentInputDialog2;

class CommentInputCallback implements CommentInputDialog2.CommentSubmitListener {

    final ProductCommentFragment fragment;

    CommentInputCallback(ProductCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(String comment) {
        fragment.sendNote(comment);
    }
}
