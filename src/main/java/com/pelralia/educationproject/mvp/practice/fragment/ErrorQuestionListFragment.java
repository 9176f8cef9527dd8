/*
 * Lists a user's saved questions for one subject and paper type, either as the wrong-question book
 * (type 0) or as the favourites book (any other type), and opens a chosen entry in
 * PaperDetailActivity. onCreate reads the arguments from newInstance. initView builds the adapter
 * that paperType selects, and lazyInit starts the first load through doHttpForRefresh. The
 * presenter is given this fragment as its view, and showErrorQuestions fills the list.
 * showDeleteDialog and openPaperDetail are package-private, so the listener classes in this
 * package that are handed the fragment can reach them.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.adapter.ErrorQuestionCatalogPaperAdapter;
import com.pelralia.educationproject.adapter.ErrorQuestionOtherAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.ErrorQuestionBean;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.paper.view.ErrorQuestionContract;
import com.pelralia.educationproject.paper.presenter.ErrorQuestionPresenter;
import com.pelralia.educationproject.mvp.practice.activity.PaperDetailActivity;
import com.pelralia.educationproject.mvp.practice.event.EventMessage;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommonDialog;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorQuestionListFragment extends BaseRefreshFragment<ErrorQuestionPresenter> implements ErrorQuestionContract.View2 {
    /**
     * Selects the book: 0 labels everything as the wrong-question book and any other value as the
     * favourites book. It comes from the "type" argument and is passed to the adapters and the
     * presenter.
     */
    int type;
    /**
     * Expected to be 1, 2 or 3. The value 1 picks the catalog adapter, and showDeleteDialog
     * indexes a three-entry label array with paperType - 1, so any other value throws there.
     */
    int paperType;
    String subjectDetailId;
    /**
     * Declared as the raw base type because it holds one of two adapter classes, chosen once in
     * initView.
     */
    BaseQuickAdapter adapter;
    /**
     * Created on first use and then reused, so repeated delete prompts share one dialog.
     */
    private CommonDialog dialog;
    /**
     * The request body is JSON built from a map. XueYuanId is added only for a logged-in user, so
     * a guest request carries just SubjectId and PaperType.
     */
    @Override
    public void doHttpForRefresh(boolean isLoadMore, boolean isRefresh) {
        Map map = new HashMap();
        if (UserUtils.isLoggedIn()) {
            map.put("XueYuanId", UserUtils.getCurrentUserId());
        }
        map.put("SubjectId", subjectDetailId);
        map.put("PaperType", paperType);
        String json = new com.google.gson.Gson().toJson(map);
        common.log.util.LogUtils.d("json=====" + json);
        // Only an explicit refresh shows the refresh animation; the reload from
        // clearErrorQuestions passes false here.
        if (isRefresh)
            refreshLayout.autoRefresh();
        mPresenter.requestErrorQuestionPage(isLoadMore, json, type, paperType);
    }

    @Override
    public void initView() {
        // The base setup runs before recyclerView, a base-class field, is configured below.
        super.initView();
        setEnableLoadMore(false);
        recyclerView.setBackgroundColor(Color.parseColor("#FAFAFA"));
        // paperType 1 gets the catalog adapter, seeded with an empty list. Every other paper type
        // gets the other adapter, and both adapters receive type.
        if (paperType == 1) {
            adapter = new ErrorQuestionCatalogPaperAdapter(type,new ArrayList<>());
        }else
            adapter = new ErrorQuestionOtherAdapter(type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new ErrorQuestionChildClickListener(this));
        // Listens for EventMessage posts on RxBus. The subscription is registered through
        // addDisposable rather than kept in a field.
        addDisposable(RxBus.getDefault().toObservable(EventMessage.class,new PracticeEventConsumer(this)));
    }

    @Override
    public void lazyInit() {
        doHttpForRefresh(false, true);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.view_refresh_circle_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so type, paperType and subjectDetailId are set
        // before any base-class setup runs. Without arguments they stay 0, 0 and null.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            paperType = getArguments().getInt("paperType");
            subjectDetailId = getArguments().getString("SubjectDetailId");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 显示提示
     */
    final void showDeleteDialog() {
        // Built lazily and reused on later calls.
        if (dialog == null)
            dialog = new CommonDialog(mContext);
        // The book label comes from type, and the practice label comes from paperType - 1. For
        // example, type 1 with paperType 2 gives the favourites book together with the second
        // label, mock exam.
        String paper = (type == 0 ? "错题本" : "收藏本") + String.format("的%s", new String[]{"章节练习", "模拟考试", "历年真题"}[paperType - 1]);
        dialog.setMessage(String.format("是否删除%s", paper)).setNegativeButton("取消")
                .setPositiveButton("确定", new PaperSubmitClickListener(this));
        // This check keeps a second call from re-showing a dialog that is already open.
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    protected ErrorQuestionPresenter createPresenter() {
        return new ErrorQuestionPresenter(this);
    }

    /**
     * These keys must match the ones onCreate reads: type, paperType and SubjectDetailId.
     */
    public static ErrorQuestionListFragment newInstance(int type, int paperType, String subjectDetailId) {
        ErrorQuestionListFragment fragment = new ErrorQuestionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("paperType", paperType);
        bundle.putString("SubjectDetailId", subjectDetailId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Page 1 ends the refresh and replaces the adapter contents with catalogPapers, marking data
     * as loaded; a null catalogPapers leaves the list unchanged. Any later page hands data, not
     * catalogPapers, to setDataList, so each of the two lists serves different pages.
     */
    @Override
    public void showErrorQuestions(int pageIndex, List<MultiItemEntity> catalogPapers, List<ErrorQuestionBean> data) {
        if (pageIndex == 1) {
            finishRefresh();
            if (catalogPapers != null) {
                common.log.util.LogUtils.d("======" + catalogPapers.size());
                adapter.setNewData(catalogPapers);
                isInitData = true;
            }
        } else
            setDataList(adapter, data);
    }

    @Override
    public void clearErrorQuestions() {
        doHttpForRefresh(true,false);
    }

    /**
     * 打开试卷
     */
    final void openPaperDetail(ErrorQuestionBean.CatalogQuestionNumBean catalogNumBean, ErrorQuestionBean bean) {
        // Builds the bean that PaperDetailActivity opens, with source ERROR for type 0 and
        // COLLECTION otherwise. A catalog entry wins over a question bean when both are given. If
        // both are null, only the subject, source and paper type are set.
        PaperDataBean paperDataBean = new PaperDataBean();
        paperDataBean.setSubjectDetailId(subjectDetailId);
        paperDataBean.setFrom(type == 0 ? "ERROR" : "COLLECTION");
        paperDataBean.setPaperType(paperType);
        if (catalogNumBean!=null) {
            paperDataBean.setShowType(1);
            paperDataBean.setPaperId(catalogNumBean.getPaperId());
            // A catalog entry always opens with an empty question type.
            paperDataBean.setQuestionType("");
            paperDataBean.setCatalogId(catalogNumBean.getCatalogId());
        }else if (bean!=null){
            paperDataBean.setShowType(1);
            // A question without its own paper id falls back to subjectDetailId.
            paperDataBean.setPaperId(bean.getPaperId()==null?subjectDetailId:bean.getPaperId());
            paperDataBean.setQuestionType(""+bean.getQuestionType());
            paperDataBean.setCatalogId(bean.getCatalogId());
            if (bean.getQuestionType() != 0)
                paperDataBean.setQuestionType(""+bean.getQuestionType());
        }
        PaperDetailActivity.come(mContext,paperDataBean);
    }
}
