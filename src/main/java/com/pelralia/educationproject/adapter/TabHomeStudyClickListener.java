/*
 * Starts MyStudyActivity from the home tab adapter's context when clicked; no extras are passed,
 * so the target screen is chosen by class alone.
 */
package com.pelralia.educationproject.adapter;

import android.content.Intent;
import android.view.View;

import com.pelralia.educationproject.mvp.mine.activity.MyStudyActivity;

class TabHomeStudyClickListener implements View.OnClickListener {
    final TabHomeAdapter adapter;

    TabHomeStudyClickListener(TabHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, MyStudyActivity.class);
        adapter.mContext.startActivity(intent);
    }
}
