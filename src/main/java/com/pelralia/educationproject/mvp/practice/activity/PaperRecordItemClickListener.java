/*
 * Opens the detail of a tapped paper record by looking up the row's item in the adapter and
 * passing it to the activity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.PaperRecordBean;

class PaperRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final PaperRecordListActivity activity;

    PaperRecordItemClickListener(PaperRecordListActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires every item in the adapter's data to be a PaperRecordBean, and position
        // must be within its size.
        PaperRecordBean bean = (PaperRecordBean) adapter.getData().get(position);
        activity.openRecordDetail(bean);
    }
}
