/*
 * Lists the user's paper submission records for one subject, with paging and pull-to-refresh from
 * BaseRefreshActivity. doHttpForRefresh turns the page fields, the two filter values and the
 * subject id into JSON for PaperSubmitHistoryPresenter. Results come back through
 * setPaperSubmitHistory and go to the adapter via setDataList. A filter callback on
 * MyIndicatorView and an item click listener are both bound to this activity. Opening a record
 * turns it into a PaperDataBean for PaperDetailActivity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;

import com.pelralia.educationproject.adapter.PaperRecordListAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.bean.PaperRecordBean;
import com.pelralia.educationproject.paper.presenter.PaperSubmitHistoryPresenter;
import com.pelralia.educationproject.paper.view.PaperSubmitHistoryContract;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.MyIndicatorView;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * 功能描述：练习模块内做题记录列表展示界面
  */
public class PaperRecordListActivity extends BaseRefreshActivity<PaperSubmitHistoryPresenter> implements PaperSubmitHistoryContract.View2{
    private PaperRecordListAdapter adapter;
    /**
     * Sent with every request as PaperType and StatusId; paperType also picks the show type in
     * openRecordDetail.
     */
    int paperType = 1, statusId = 0;
    private String subjectId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_record_list_layout;
    }

    public static void come(Context mContext, String subjectId) {
        Intent intent = new Intent(mContext, PaperRecordListActivity.class);
        intent.putExtra("SubjectId", subjectId);
        mContext.startActivity(intent);
    }


    @Override
    public void doHttpForRefresh(boolean page, boolean animation) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        map.put("StatusId", statusId);
        map.put("PaperType", paperType);
        map.put("SubjectId", subjectId);
        String json = new com.google.gson.Gson().toJson(map);
        common.log.util.LogUtils.d("json=====" + json);
        // The refresh animation only starts when animation is true and page is false; onResume
        // passes (true, false), so it reloads without the animation.
        if (animation && !page) {
            refreshLayout.autoRefresh();
        }
        mPresenter.requestSubmitHistory(page, json);
    }

    @Override
    public void initView() {
        initTitle("做题记录");
         // Read before super.initView so the subject id is set before any base setup runs.
         subjectId = getIntent().getStringExtra("SubjectId");
        super.initView();
        adapter = new PaperRecordListAdapter();
        recyclerView.setAdapter(adapter);
        MyIndicatorView myIndicatorView = findViewById(R.id.myIndicatorView);
        myIndicatorView.setup(mContext,new PaperRecordFilterCallback(this));//切换筛选条件的回调
        adapter.setOnItemClickListener(new PaperRecordItemClickListener(this));// item的点击
    }

    /**
     * 每次回到页面时刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including the first show.
        doHttpForRefresh(true, false);
    }

    @Override
    public void setPaperSubmitHistory(List<PaperRecordBean> list) {
        setDataList(adapter,list);
    }

    @Override
    protected PaperSubmitHistoryPresenter createPresenter() {
        return new PaperSubmitHistoryPresenter(this);
    }

    /**
     * paperId:试卷id
     * catalogId：科目id
     * SubjectDetailId：科目详情id
     * <p>
     * BatchId:批次id
     * PSHId:提交记录的id
     */
    final void openRecordDetail(PaperRecordBean itemBean) {
        PaperDataBean paperData = new PaperDataBean();
        paperData.setPaperId(itemBean.getPaperId());
        paperData.setCatalogId(itemBean.getCatalogId());
        // The subject id goes into SubjectDetailId; because the record flag is set, the statistics
        // screen sends it as CatalogId.
        paperData.setSubjectDetailId(subjectId);
        paperData.setBatchId(itemBean.getBatchId());
        paperData.setRecord(true);//标识是记录跳转到详情页面
        paperData.setFrom("RECORD");
        // A record id of 0 gives a null PSHId; any other id becomes its string form, so 57 becomes
        // "57".
        paperData.setPSHId(itemBean.getId() == 0 ? null : itemBean.getId() + "");//标识是哪个提交id
        // Paper type 1 maps to show type 1; every other type maps to 3.
        if (paperType == 1) paperData.setShowType(1);
        else paperData.setShowType(3);
        paperData.setPaperType(paperType);
        paperData.setContinue(true);
        PaperDetailActivity.come(mContext, paperData);
    }

}
