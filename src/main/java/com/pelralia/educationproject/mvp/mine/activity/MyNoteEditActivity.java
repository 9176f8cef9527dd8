/*
 * Edits the description of one study note and submits it through StudyNotePresenter. The note and
 * its list position arrive as the "data" and "position" extras. When submitCourseStudyNote is
 * called, both are sent back with result code 10087 and the screen closes.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.contract2.SubmitNoteContract;
import com.pelralia.educationproject.presenter.StudyNotePresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

public class MyNoteEditActivity extends BaseMvpActivity<StudyNotePresenter> implements SubmitNoteContract.View2 {

    /**
     * Stays -1 when no position extra is given, and the list screen treats -1 as nothing to
     * update.
     */
    private int position = -1;

    private EditText contentEdit;
    private NoteBean note;

    private void submitNote() {
        // The blank check uses the trimmed text, so input of only spaces is rejected, but the
        // untrimmed text is what gets sent.
        if (contentEdit.getText().toString().trim().length() == 0) {
            showToast(R.string.my_note_note_edit_hint);
            return;
        }
        // Without a note there is no Id to send, so the tap is ignored without a message.
        if (note == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (UserUtils.isLoggedIn()) {
            params.put("XueYuanId", UserUtils.getCurrentUserId());
        }
        // Reuses the note's own ids and title; only Description comes from the edit box.
        params.put("ProductId", note.getProductId());
        params.put("CatalogCourseId", note.getCatalogCourseId());
        params.put("Title", note.getTitle());
        params.put("Id", note.getId());
        params.put("Description", contentEdit.getText().toString());
        String json = new com.google.gson.Gson().toJson(params);
        common.log.util.LogUtils.d("json===" + json);
        mPresenter.onSubmitResult(true,json);
    }

    @Override
    protected void initView() {
        position = getIntent().getIntExtra("position", -1);
        note = (NoteBean) getIntent().getSerializableExtra("data");
        super.initView();
        findViewByIdAndClickListener(R.id.btn_left);
        findViewByIdAndClickListener(R.id.tv_right);
        contentEdit = findViewById(R.id.et_note_edit_content);
        if (note != null) {
            contentEdit.setText(StringUtils.nullToEmpty((Object) note.getDescription()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_right:
                submitNote();
                break;
        }
    }

    @Override
    public void submitCourseStudyNote() {
        // Copies the edited text into the note so the returned bean carries it; the list screen
        // reads only its description.
        note.setDescription(contentEdit.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("data",note);
        intent.putExtra("position",position);
        setResult(10087, intent);
        finish();
    }


    @Override
    protected StudyNotePresenter createPresenter() {
        return new StudyNotePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_note_edit_layout;
    }
}
