package com.pelralia.educationproject.widget;

import com.pelralia.educationproject.utils.StringUtils;

/**
 * Posted by CommentInputDialog.setReplyTarget; runs after show() has put the dialog on screen, so
 * the input can take the keyboard.
 */
class ShowKeyboardRunnable implements Runnable {
    final CommentInputDialog dialog;

    ShowKeyboardRunnable(CommentInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        StringUtils.showSoftKeyboard(dialog.context, dialog.inputEditText);
    }
}
