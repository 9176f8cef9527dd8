/*
 * Lets the keyboard submit a CommentInputDialog2 through its done action or the Enter key.
 */
package com.pelralia.educationproject.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SendOnEditorActionListener2 implements android.widget.TextView.OnEditorActionListener {
	final CommentInputDialog2 dialog;

	SendOnEditorActionListener2(CommentInputDialog2 dialog) {
		this.dialog = dialog;
	}

	 @Override
	 public boolean onEditorAction(@SuppressWarnings("unused") TextView v, int actionId,
			KeyEvent event)
	 {
		 if(actionId == EditorInfo.IME_ACTION_DONE
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
		 {
			 // Enter arrives as a down and an up event. Submitting only on down, or when no event
			 // is given, sends once, and true is returned for both.
			 if(event == null || event.getAction() == KeyEvent.ACTION_DOWN)
				 dialog.submit();
			 return true;
		 }
		 return false;
	 }
}
