/*
 * Click handler that closes a BottomSelectDialog; the dialog attaches it to its cancel button.
 */
package com.pelralia.educationproject.widget;

class DialogDismissListener implements android.view.View.OnClickListener {
	final BottomSelectDialog dialog;

	DialogDismissListener(BottomSelectDialog dialog) {
		this.dialog = dialog;
	}

	 @Override
	 public void onClick(android.view.View view) {
		 dialog.dismiss();
	 }
}
