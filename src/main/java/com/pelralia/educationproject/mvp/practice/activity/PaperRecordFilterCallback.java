/*
 * Applies a record-list filter choice: it stores the chosen paper type or status on
 * PaperRecordListActivity, resets paging, and reloads.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import com.pelralia.educationproject.listener.RecordSelectListener;

class PaperRecordFilterCallback implements RecordSelectListener {

    final PaperRecordListActivity activity;

    PaperRecordFilterCallback(PaperRecordListActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onPaperTypeSelected(int paperType, String name) {
        activity.paperType = paperType;
        // Paging restarts at 1 so the new filter's results begin at the first page; the name
        // argument is not used.
        activity.PAGE_NO = 1;
        activity.doHttpForRefresh(true, false);
    }

    @Override
    public void onStatusSelected(int statusId, String name) {
        activity.statusId = statusId;
        activity.PAGE_NO = 1;
        activity.doHttpForRefresh(true, false);
    }
}
