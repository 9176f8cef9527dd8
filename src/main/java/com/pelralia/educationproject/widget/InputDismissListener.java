/*
 * Click handler that closes a CommentInputDialog2; the dialog attaches it to its ll_content area.
 */
package com.pelralia.educationproject.widget;

class InputDismissListener implements android.view.View.OnClickListener {
	final CommentInputDialog2 dialog;

	InputDismissListener(CommentInputDialog2 dialog) {
		this.dialog = dialog;
	}

	 @Override
	 public void onClick(android.view.View view) {
		 dialog.dismiss();
	 }
}
