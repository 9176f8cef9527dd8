/*
 * A long press runs the activity's storage permission check. Returning false leaves the event
 * unconsumed, so the view's normal click can still fire on release.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.view.View;

class PaySuccessLongClickListener implements View.OnLongClickListener {
	final PaySuccessActivity activity;

	PaySuccessLongClickListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.checkStoragePermission();
		return false;
	}
}
