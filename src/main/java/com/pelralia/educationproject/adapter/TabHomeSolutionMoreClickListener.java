/*
 * Opens SolutionListActivity when clicked and passes the solution adapter's current list under the
 * "data" extra.
 */
package com.pelralia.educationproject.adapter;

import android.content.Intent;
import android.view.View;

import com.pelralia.educationproject.mvp.home.activity.SolutionListActivity;

import java.io.Serializable;

class TabHomeSolutionMoreClickListener implements View.OnClickListener {
    final TabHomeAdapter adapter;
    final TabHomeSolutionAdapter solutionAdapter;

    TabHomeSolutionMoreClickListener(TabHomeAdapter adapter, TabHomeSolutionAdapter solutionAdapter) {
        this.adapter = adapter;
        this.solutionAdapter = solutionAdapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, SolutionListActivity.class);
        // The list is cast to Serializable, so the adapter's data list must be a serializable type
        // such as ArrayList, or the cast throws.
        intent.putExtra("data", (Serializable) solutionAdapter.getData());
        adapter.mContext.startActivity(intent);
    }
}
