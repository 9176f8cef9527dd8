/*
 * Click listener for the teacher screen's toolbar back button; it finishes the activity.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.view.View;

class TeacherDetailBackClickListener implements View.OnClickListener {
	final TeacherDetailActivity activity;

	TeacherDetailBackClickListener(TeacherDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
