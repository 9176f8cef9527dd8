package com.pelralia.educationproject.mvp.mine.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.NoteListBean;

class MyNoteItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final MyCourseNoteListActivity activity;

    MyNoteItemClickListener(MyCourseNoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The NoteListBean is passed whole as "data". MyNoteDetailListActivity reads it back with
        // getSerializableExtra.
        NoteListBean data = activity.adapter.getData().get(position);
        Intent intent = new Intent(activity.mContext, MyNoteDetailListActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }
}
