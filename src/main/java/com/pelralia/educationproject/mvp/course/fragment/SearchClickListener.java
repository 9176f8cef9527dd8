/*
 * Opens the general search screen when the course tab's search button is tapped; the owning
 * fragment's context and startActivity are used, so the launch goes through that fragment.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.content.Intent;
import android.view.View;

import com.pelralia.educationproject.mvp.others.activity.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final TabCourseFragment fragment;

    SearchClickListener(TabCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.mContext, SearchActivity.class);
        fragment.startActivity(intent);
    }
}
