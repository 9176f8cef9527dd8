/*
 * Lists the notes of one product, with a count label, deletion and in-place editing. The
 * NoteListBean passed under "data" sets the title, the first count value and the ProductId filter
 * for the paged request sent through CommentPresenter. MyNoteDetailChildClickListener routes row
 * buttons to showDeleteDialog or to MyNoteEditActivity. deleteCourseStudyNote removes a row
 * locally, and an edit comes back through onActivityResult, which updates only the changed row.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.adapter.MyNoteDetailListAdapter;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseRefreshListActivity;
import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.bean.NoteListBean;
import com.pelralia.educationproject.contract2.StudyNoteContract;
import com.pelralia.educationproject.presenter.CommentPresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommonDialog;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyNoteDetailListActivity extends BaseRefreshListActivity<NoteBean, MyNoteDetailListAdapter, CommentPresenter> implements StudyNoteContract.View2 {

    /**
     * Null when the intent has no "data" extra. In that case the title and count are not set, and
     * requests carry no ProductId.
     */
    private NoteListBean noteListBean;

    private CommonDialog deleteDialog;
    /**
     * Starts with the bean's NoteNumber, then is overwritten with the adapter's row count after
     * each load and each deletion.
     */
    private TextView countView;

    /**
     * Reuses one CommonDialog for every deletion. The confirm action is bound to the bean and
     * position of the tapped row.
     */
    final void showDeleteDialog(int position) {
        //提示框
        if (deleteDialog == null) {
            deleteDialog = new CommonDialog(mContext);
        }
        NoteBean bean = adapter.getData().get(position);
        String temp = bean.getDescription();
        // Builds the preview text. A description longer than 10 characters keeps its first 9, so a
        // 15-character one shows 9. A description of 10 or fewer characters is shown whole.
        if (temp != null && temp.length() > 10) {
            temp = temp.substring(0, 9);
        } else {
            temp = StringUtils.nullToEmpty((Object) temp);
        }
        // While the dialog is open, another tap neither changes its text nor rebinds the confirm
        // action to a different row.
        if (!deleteDialog.isShowing()) {
            deleteDialog.setContent(String.format(mContext.getResources().getString(R.string.my_note_note_delete_format), temp)).setOnConfirmListener(new NoteCollectionAction(this, bean, position)).show();
        }
    }

    @Override
    public void deleteCourseStudyNote(int position) {
        adapter.remove(position);
        countView.setText(StringUtils.nullToEmpty(Integer.valueOf(adapter.getData().size())));
    }

    @Override
    public void doHttpForRefresh(boolean isLoadMore, boolean isShowLoadingDialog) {
        // Builds the page query as JSON. XueYuanId is added only when logged in, PAGE_SIZE and
        // PAGE_NO come from the base class, rows are ordered by CreateDate with the newest first,
        // and ProductId is added only when a note list bean exists.
        Map<String, Object> params = new HashMap<>();
        if (UserUtils.isLoggedIn()) {
            params.put("XueYuanId", UserUtils.getCurrentUserId());
        }
        params.put("rows", PAGE_SIZE);
        params.put("page", PAGE_NO);
        params.put("sort", "CreateDate");
        params.put("order", "desc");
        if (noteListBean != null) {
            params.put("ProductId", noteListBean.getProductId());
        }
        String json = new com.google.gson.Gson().toJson(params);
        common.log.util.LogUtils.d("json===" + json);
        mPresenter.requestData(isLoadMore, isShowLoadingDialog, json, NoteBean.class, BasePresenter.JsonType.ROWS);
    }

    @Override
    public void initView() {
        initTitle(R.string.activity_title__note_list2);
        super.initView();
        // Must be read before the first request below, because doHttpForRefresh takes ProductId
        // from it.
        noteListBean = (NoteListBean) getIntent().getSerializableExtra("data");
        TextView tvTitle = findViewById(R.id.tv_note_title);
        countView = findViewById(R.id.tv_note_count);
        if (noteListBean != null) {
            tvTitle.setText(StringUtils.nullToEmpty((Object) noteListBean.getName()));
            countView.setText(StringUtils.nullToEmpty((Object) noteListBean.getNoteNumber()));
        }
        doHttpForRefresh(false,true);
        adapter.setOnItemChildClickListener(new MyNoteDetailChildClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's pairing of request 10086 with result 10087 is handled; other
        // results are ignored.
        if (requestCode == 10086 && resultCode == 10087) {
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                NoteBean noteBean = (NoteBean) data.getSerializableExtra("data");
                if (position != -1 && noteBean != null) {
                    // The size check skips the update if the list shrank during the edit, for
                    // example after a refresh. Only the description is copied into the existing
                    // row.
                    if (adapter.getData().size() > position) {
                        adapter.getData().get(position).setDescription(noteBean.getDescription());
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    @Override
    public void setDataList(boolean isLoadMore, List data) {
        super.setDataList(isLoadMore, data);
        // Overwrites the label with the number of rows now shown in the list.
        countView.setText(StringUtils.nullToEmpty(Integer.valueOf(adapter.getData().size())));
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public MyNoteDetailListAdapter setAdapter() {
        return new MyNoteDetailListAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_note_detail_list_layout;
    }

}
