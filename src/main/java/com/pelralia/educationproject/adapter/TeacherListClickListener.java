/*
 * Starts TeacherListActivity when its view is clicked, using the owning TabHomeAdapter's context,
 * which must be a context that can start an activity directly.
 */
package com.pelralia.educationproject.adapter;

import android.content.Intent;
import android.view.View;

import com.pelralia.educationproject.mvp.home.activity.TeacherListActivity;

class TeacherListClickListener implements View.OnClickListener {

    final TabHomeAdapter homeAdapter;
    TeacherListClickListener(TabHomeAdapter tabHomeAdapter){
        this.homeAdapter = tabHomeAdapter;
    }

    @Override
    public void onClick(View v) {
        homeAdapter.mContext.startActivity(new Intent(homeAdapter.mContext, TeacherListActivity.class));
    }
}
