/*
 * Lists the notes for the currently selected course of a product and lets the user add a note
 * through a dialog. NoteTypeChangeConsumer is registered for ProductTypeChangeEvent. While
 * courseBean is null, a refresh stops immediately and a submit shows an error toast. Loading goes
 * through NotePresenter, which answers via showCourseNotes, with paging driven by the base class's
 * PAGE_NO and PAGE_SIZE. A successful save comes back as submitCourseStudyNote, which inserts the
 * note at the top locally instead of reloading.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.ProductNoteAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.course.contract.NoteContract;
import com.pelralia.educationproject.course.presenter.NotePresenter;
import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.NoteDialog;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductNoteFragment extends BaseRefreshFragment<NotePresenter> implements NoteContract.NoteView, NoteDialog.NoteSubmitListener {
    View bottomContent;
    /**
     * Course whose notes are shown. Null means no course is selected, which blocks both loading
     * and saving.
     */
    ProductDetailCoursesBean courseBean;
    private ProductNoteAdapter noteAdapter;
    /**
     * Text of the note being saved, kept so the success callback can build the local entry.
     */
    private String noteDescription;
    private NoteDialog noteDialog;
    private String productId;

    public static ProductNoteFragment newInstance(String productId) {
        ProductNoteFragment fragment = new ProductNoteFragment();
        Bundle args = new Bundle();
        args.putString("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_product_note_layout;
    }

    @Override
    protected NotePresenter createPresenter() {
        return new NotePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        this.noteAdapter = new ProductNoteAdapter();
        this.recyclerView.setAdapter(this.noteAdapter);
        findViewByIdAndClickListener(R.id.btn_add_note);
        this.bottomContent = findViewById(R.id.ll_bottom_content);
        this.noteDialog = new NoteDialog(this.mContext);
        // Dismiss handling goes to NoteDismissListener; onClick hides bottomContent when the
        // dialog opens.
        this.noteDialog.setOnDismissListener(new NoteDismissListener(this));
        this.noteDialog.setListener(this);
    }

    @Override
    public void lazyInit() {
        if (!this.isInitData) {
            doHttpForRefresh(false, false);
        }
    }

    @Override
    public void doHttpForRefresh(boolean showActiveDialog, boolean showFailDialog) {
        // Without a course there is nothing to query, but the refresh indicator must still be
        // closed.
        if (this.courseBean == null) {
            finishRefresh();
            return;
        }
        Map<String, Object> params = new HashMap();
        if (UserUtils.isLogin()) {
            params.put("XueYuanId", UserUtils.getUserId());
        }
        // Paging uses the base class's page size and number, and asks for the newest notes first
        // by CreateDate.
        params.put("rows", Integer.valueOf(PAGE_SIZE));
        params.put("page", Integer.valueOf(PAGE_NO));
        params.put("ProductId", this.productId);
        params.put("sort", "CreateDate");
        params.put("order", "desc");
        // Id and CatalogCourseId are added only when non-null.
        if (this.courseBean.getCourseId() != null) {
            params.put("Id", this.courseBean.getCourseId());
        }
        if (this.courseBean.getCatalogCourseId() != null) {
            params.put("CatalogCourseId", this.courseBean.getCatalogCourseId());
        }
        String json = new Gson().toJson(params);
        common.log.util.LogUtils.d("=ProductNoteFragment======== json===" + json);
        // The refresh indicator starts only for a plain call with both flags false.
        if (!(showActiveDialog || showFailDialog)) {
            this.refreshLayout.autoRefresh();
        }
        this.mPresenter.loadCourseNotes(false, json);
    }

    @Override
    public void showCourseNotes(boolean success, List<NoteBean> courseNoteList) {
        finishRefresh();
        if (success) {
            this.isInitData = true;
            if (courseNoteList != null) {
                if (PAGE_NO != 1) {
                    this.noteAdapter.addData(courseNoteList);
                } else {
                    this.noteAdapter.setNewData(courseNoteList);
                }
                this.refreshLayout.setEnableLoadMore(courseNoteList.size() == PAGE_SIZE);
            } else if (PAGE_NO == 1) {
                this.noteAdapter.setNewData(new ArrayList());
            } else {
                this.refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // On failure, page 1 is cleared and load-more is always turned off.
            if (PAGE_NO == 1) {
                this.noteAdapter.setNewData(new ArrayList());
            }
            this.refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the dialog only when it exists and is not already showing. INVISIBLE hides the
        // bottom bar but keeps its space in the layout.
        if (v.getId() == R.id.btn_add_note && this.noteDialog != null && !this.noteDialog.isShowing()) {
            this.bottomContent.setVisibility(View.INVISIBLE);
            this.noteDialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // productId is read before super.onCreate so it is set before any base-class setup runs.
        if (getArguments() != null) {
            this.productId = getArguments().getString("productId");
        }
        super.onCreate(savedInstanceState);
        addDisposable(RxBus.getInstance().register(ProductTypeChangeEvent.class, new NoteTypeChangeConsumer(this)));
    }

    @Override
    public void onSubmit(String text) {
        submitNote(text);
    }

    private void submitNote(String text) {
        if (this.courseBean == null) {
            showToast(R.string.note_input_error);
            return;
        }
        this.noteDescription = text;
        Map<String, Object> params = new HashMap();
        if (UserUtils.isLogin()) {
            params.put("XueYuanId", UserUtils.getUserId());
        }
        params.put("ProductId", this.productId);
        // CatalogCourseId may be null, in which case Gson's default settings leave it out of the
        // JSON.
        params.put("CatalogCourseId", this.courseBean.getCatalogCourseId());
        // The title wraps the current course name in a fixed phrase.
        params.put("Title", "关于《" + this.courseBean.getCourseName() + "》的笔记");
        params.put("Description", text);
        String json = new Gson().toJson(params);
        common.log.util.LogUtils.d("json===" + json);
        // The save succeeding is reported through submitCourseStudyNote.
        this.mPresenter.saveCourseNote(true, json);
    }

    @Override
    public void submitCourseStudyNote() {
        showToast(R.string.add_note_success);
        NoteBean noteBean = new NoteBean();
        if (this.courseBean != null) {
            noteBean.setCatalogCourseName(this.courseBean.getCourseName());
        }
        // Builds the local timestamp in the listed notes' format: the space between date and time
        // becomes T, so yyyy-MM-dd HH:mm:ss becomes yyyy-MM-ddTHH:mm:ss.
        noteBean.setCreateDate(StringUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss").replace(" ", "T"));
        noteBean.setDescription(this.noteDescription);
        // Inserted at index 0 and scrolled to, so the new note is visible without a reload.
        this.noteAdapter.addData(0, noteBean);
        this.recyclerView.scrollToPosition(0);
    }
}
