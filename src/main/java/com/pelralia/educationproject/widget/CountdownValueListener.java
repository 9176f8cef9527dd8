/*
 * Forwards a chosen hour, minute and second to the dialog's actionListener, if set, and closes the
 * dialog in either case.
 */
package com.pelralia.educationproject.widget;

class CountdownValueListener implements PaperAnswerListDialog.OnItemSelectListener {
	final PaperAnswerListDialog popup;

	CountdownValueListener(PaperAnswerListDialog popup) {
		this.popup = popup;
	}

	 @Override
	 public void onItemSelected(int hour, int minute, int second) {
		 if(popup.actionListener != null)
			 popup.actionListener.onItemSelected(hour, minute, second);
		 popup.dismiss();
	 }
}
