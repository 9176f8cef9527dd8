/*
 * Switches the teacher screen's toolbar between two looks as the app bar scrolls. Past half the
 * collapse height it turns white with a dark back arrow and shows the teacher's name. Otherwise it
 * returns to the dark colour with a white arrow and no title.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.graphics.Color;

import com.google.android.material.appbar.AppBarLayout;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import common.log.util.LogUtils;

class TeacherDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
	final TeacherDetailActivity activity;

	TeacherDetailOffsetListener(TeacherDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		LogUtils.d("onOffsetChanged====" + verticalOffset);
		// verticalOffset is zero when the bar is expanded and grows negative while it collapses.
		// With a collapseHeight of 220 px the switch happens at a distance of 110, so an offset of
		// -120 selects the collapsed look.
		if (Math.abs(verticalOffset) >= activity.collapseHeight / 2f) {
			activity.toolbarContent.setBackgroundColor(Color.WHITE);
			activity.backButton.setImageResource(R.mipmap.arrow_left_black_new);
			// The name is shown only once teacher data exists; before then the title text is left
			// as it was.
			if (activity.teacherBean != null)
				activity.toolbarTitle.setText(StringUtils.toSafeString(activity.teacherBean.getTechName()));
		} else {
			activity.toolbarContent.setBackgroundColor(Color.parseColor("#151F2A"));
			activity.backButton.setImageResource(R.mipmap.arrow_left_white);
			activity.toolbarTitle.setText("");
		}
	}
}
