/*
 * Opens SolutionDetailActivity with the full SolutionBean of the home tab solution item that was
 * tapped.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.mvp.home.activity.SolutionDetailActivity;

class TabHomeSolutionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TabHomeAdapter adapter;
    final TabHomeSolutionAdapter solutionAdapter;

    TabHomeSolutionItemClickListener(TabHomeAdapter adapter, TabHomeSolutionAdapter solutionAdapter) {
        this.adapter = adapter;
        this.solutionAdapter = solutionAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The bean is looked up by position in solutionAdapter's data, not in the callback's
        // adapter argument, so the two must be the same adapter.
        SolutionBean solutionBean = solutionAdapter.getData().get(position);
        SolutionDetailActivity.come(adapter.mContext, solutionBean);

    }

}
