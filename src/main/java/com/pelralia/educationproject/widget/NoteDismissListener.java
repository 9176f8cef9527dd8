/*
 * Click handler that closes a NoteDialog; the dialog attaches it to its ll_content area.
 */
package com.pelralia.educationproject.widget;

class NoteDismissListener implements android.view.View.OnClickListener {
	final NoteDialog dialog;

	NoteDismissListener(NoteDialog dialog) {
		this.dialog = dialog;
	}

	 @Override
	 public void onClick(android.view.View view) {
		 dialog.dismiss();
	 }
}
