/*
 * Routes clicks on the delete and edit buttons inside a note row. Delete asks
 * MyNoteDetailListActivity to show its confirmation dialog. Edit opens MyNoteEditActivity with the
 * row's NoteBean and position.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.NoteBean;
import com.xinminshi.education.R;

class MyNoteDetailChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final MyNoteDetailListActivity activity;

    MyNoteDetailChildClickListener(MyNoteDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_note_delete) {
            activity.showDeleteDialog(position);
        } else if (view.getId() == R.id.btn_note_edit) {
            NoteBean bean = activity.adapter.getData().get(position);
            Intent intent = new Intent(activity.mContext, MyNoteEditActivity.class);
            intent.putExtra("data", bean);
            intent.putExtra("position", position);
            // Request code 10086 is checked in the list's onActivityResult, together with the edit
            // screen's result code 10087, before the edited description is copied back into this
            // position.
            activity.startActivityForResult(intent, 10086);
        }
    }
}
