/*
 * Shows the exam papers for one project subject and paper type, and turns a chosen entry into the
 * PaperDataBean used to open it. initView reads the arguments, builds the adapter and subscribes
 * to PaperDetailEvent, and lazyInit then asks the presenter for the list. showPaperList passes
 * each result to setDataList. Child clicks and bus events go to listener classes that are given
 * this fragment; convertDataToBean is package-private, so those classes can reach it.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.graphics.Color;
import android.os.Bundle;

import com.pelralia.educationproject.adapter.PaperListAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.bean.PaperListBean;
import com.pelralia.educationproject.paper.view.PaperListContract;
import com.pelralia.educationproject.paper.presenter.PaperListPresenter;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperListFragment extends BaseRefreshFragment<PaperListPresenter> implements PaperListContract.View2 {

    private int paperType;
    private String projectSubjectId;
    private PaperListAdapter adapter;

    @Override
    public void doHttpForRefresh(boolean isLoadMore, boolean isRefresh) {
        Map map = new HashMap();
        if (UserUtils.isLoggedIn()) {
            map.put("XueYuanId", UserUtils.getCurrentUserId());
        }
        map.put("ProjectSubjectId", projectSubjectId);
        map.put("Type", paperType);
        String json = new com.google.gson.Gson().toJson(map);
        common.log.util.LogUtils.d("json=====" + json);
        // The refresh animation runs only for a fresh refresh request, never while loading more.
        if (!isLoadMore && isRefresh) {
            refreshLayout.autoRefresh();
        }
        mPresenter.requestPaperList(isLoadMore, json);

    }

    @Override
    public void initView() {
        // Arguments are read before super.initView and before the adapter is built, because
        // PaperListAdapter takes paperType. A missing paperType defaults to 2; with no arguments
        // at all, paperType stays 0 and projectSubjectId stays null.
        if (getArguments() != null) {
            paperType = getArguments().getInt("paperType",2);
            projectSubjectId = getArguments().getString("ProjectSubjectId");
        }
        super.initView();
        recyclerView.setBackgroundColor(Color.parseColor("#FAFAFA"));
        adapter = new PaperListAdapter(paperType);
        recyclerView.setAdapter(adapter);
        setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new PaperListChildClickListener(this));
        // Bus events go to PaperDetailEventConsumer, and the subscription is registered through
        // addDisposable.
        addDisposable(RxBus.getDefault().toObservable(PaperDetailEvent.class,new PaperDetailEventConsumer(this)));
    }

    @Override
    public void lazyInit() {
        doHttpForRefresh(false, true);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.view_refresh_circle_layout;
    }

    public static PaperListFragment newInstance(int paperType, String projectSubjectId) {
        PaperListFragment fragment = new PaperListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("paperType", paperType);
        bundle.putString("ProjectSubjectId",projectSubjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PaperListPresenter createPresenter() {
        return new PaperListPresenter(this);
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    /**
     * Builds the bean for opening an exam paper: source EXAM, show type 3, and this fragment's
     * subject and paper type. The paper id and PSHistory come from the list item, and the
     * continued flag comes from the caller.
     */
    PaperDataBean convertDataToBean(PaperListBean bean, boolean continued) {
        PaperDataBean paperDataBean = new PaperDataBean();
        paperDataBean.setSubjectDetailId(projectSubjectId);
        paperDataBean.setFrom("EXAM");
        paperDataBean.setPaperType(paperType);
        paperDataBean.setShowType(3);
        paperDataBean.setPaperId(bean.getPaperId());
        paperDataBean.setPSHId(bean.getPSHistory());
        paperDataBean.setContinue(continued);
        common.log.util.LogUtils.d("getPaperDataBean paperDataBean=====" + paperDataBean.getFrom());
        common.log.util.LogUtils.d("getPaperDataBean paperDataBean=====" + paperDataBean.getShowType());
        return paperDataBean;
    }

    @Override
    public void showPaperList(List list) {
        setDataList(adapter,list);
    }
}
