/*
 * Click handler that closes a RecordListPopup; the popup attaches it to its ll_content area.
 */
package com.pelralia.educationproject.widget;

class PopupDismissListener implements android.view.View.OnClickListener {
	final RecordListPopup popup;

	PopupDismissListener(RecordListPopup popup) {
		this.popup = popup;
	}

	 @Override
	 public void onClick(android.view.View view) {
		 popup.dismiss();
	 }
}
