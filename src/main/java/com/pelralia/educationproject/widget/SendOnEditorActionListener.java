package com.pelralia.educationproject.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Sends the comment on the IME send or done action, or on an Enter key event, and consumes it.
 */
class SendOnEditorActionListener implements TextView.OnEditorActionListener {
    final CommentInputDialog dialog;

    SendOnEditorActionListener(CommentInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                dialog.sendComment();
            }
            return true;
        }
        return false;
    }
}
