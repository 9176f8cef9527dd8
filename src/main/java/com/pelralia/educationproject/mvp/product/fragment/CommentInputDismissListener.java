/*
 * When the input dialog closes, copies its text back to the fragment's input bar and shows the bar
 * again, which showInputDialog hid while the dialog was open.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.xinminshi.education.R;

class CommentInputDismissListener implements DialogInterface.OnDismissListener {

    final ProductCommentFragment fragment;

    CommentInputDismissListener(ProductCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        final String content = fragment.inputDialog.getText();
        fragment.inputText.setText(content);

        // Whitespace-only text counts as empty: for "  " pendingNote becomes null and the hint
        // shows, while "hi " is kept untrimmed as the note.
        if (content.trim().length() == 0) {
            fragment.pendingNote = null;
            fragment.inputText.setText(fragment.getResourcesString(R.string.fragment_comment_tips));
        } else {
            fragment.pendingNote = content;
        }
        fragment.inputText.setSelected(content.trim().length() != 0);
        fragment.inputLayout.setVisibility(View.VISIBLE);
    }
}
