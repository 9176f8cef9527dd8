/*
 * Runnable that opens the soft keyboard for the dialog's input field; CommentInputDialog2.show
 * posts it so it runs after the dialog appears.
 */
package com.pelralia.educationproject.widget;

import com.pelralia.educationproject.utils.StringUtils;

class ShowKeyboardTask implements Runnable {
	final CommentInputDialog2 dialog;

	ShowKeyboardTask(CommentInputDialog2 dialog) {
		this.dialog = dialog;
	}

	 @Override
	 public void run()
	 {
		 StringUtils.showSoftKeyboard(dialog.context, dialog.input);
	 }
}
