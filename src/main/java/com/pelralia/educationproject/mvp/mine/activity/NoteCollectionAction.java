/*
 * Confirm handler for a note dialog: when the user confirms, it serialises the note's Id into a
 * one-key JSON object and passes it, with the list position, to the note screen's presenter.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.widget.CommonDialog;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

class NoteCollectionAction extends CommonDialog.OnConfirmListener {
    final MyNoteDetailListActivity activity;
    final NoteBean bean;
    final int position;

    NoteCollectionAction(MyNoteDetailListActivity myNoteDetailListActivity, NoteBean noteBean, int i) {
        this.activity = myNoteDetailListActivity;
        this.bean = noteBean;
        this.position = i;
    }

    @Override
    public void onConfirm() {
        Map<String, Object> map = new HashMap<>();
        // Only the note Id is sent; the position is passed to the presenter separately rather than
        // inside the JSON.
        map.put("Id", bean.getId());
        LogUtils.d("setCollectionStatus========" + new Gson().toJson(map).trim());
        activity.mPresenter.onNoteResult(true, new Gson().toJson(map), position);
    }
}
