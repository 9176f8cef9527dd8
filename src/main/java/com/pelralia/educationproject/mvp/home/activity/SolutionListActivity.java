/*
 * Pages through the solution list with pull-to-refresh and load-more from the refresh base class.
 * doHttpForRefresh builds a JSON query with the page number, page size, IsTrans and a fixed
 * SignInType of 4. It adds the user id only when logged in, then asks the presenter for that page.
 * setSolutionList stops the refresh animation, then replaces or appends rows depending on whether
 * page 1 was requested. Tapping a row opens SolutionDetailActivity for that bean.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.graphics.Color;

import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.SolutionListAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.mvp.contract.SolutionListContract;
import com.pelralia.educationproject.mvp.presenter.SolutionListPresenter;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.log.util.LogUtils;

//解决方案列表
public class SolutionListActivity extends BaseRefreshActivity<SolutionListPresenter> implements SolutionListContract.SolutionListView {

    SolutionListAdapter adapter;

    @Override
    public void doHttpForRefresh(boolean isRefresh, boolean isLoadMore) {
        Map<String, Object> hashMap = new HashMap<>();
        if (UserUtils.isLoggedIn()) {
            hashMap.put("XueYuanId", UserUtils.getCurrentUserId());
        }
        // PAGE_SIZE and PAGE_NO come from the base class; this method only reads them.
        hashMap.put("rows", PAGE_SIZE);
        hashMap.put("page", PAGE_NO);
        hashMap.put("IsTrans", true);
        hashMap.put("SignInType", 4);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        LogUtils.d("json===" + json);
        // A plain reload that is neither refresh nor load-more clears the no-more-data state so
        // paging can resume.
        if (!(isRefresh || isLoadMore)) {
            refreshLayout.resetNoMoreData();
        }
        mPresenter.loadSolutionList(isRefresh, json);
    }


    @Override
    public void initView() {
        initTitle("解决方案");
        super.initView();
        adapter = new SolutionListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            SolutionBean item = adapter.getData().get(position);
            SolutionDetailActivity.come(mContext, item);
        });

        recyclerView.setBackgroundColor(Color.parseColor("#F8F8FA"));
        // First load runs as a refresh, so the presenter gets true for isRefresh.
        doHttpForRefresh(true, false);
    }

    @Override
    public void setSolutionList(boolean isSuccess, List<SolutionBean> solutionList) {
        // Runs before any branch so the refresh indicator stops on every outcome, including
        // failure.
        finishRefresh();
        if (isSuccess) {
            if (solutionList != null) {
                if (PAGE_NO != 1) {
                    adapter.addData(solutionList);
                } else {
                    adapter.setNewData(solutionList);
                }
                // With a page size of 10, a full page of 10 keeps load-more on; a page of 4 marks
                // the end and turns it off.
                refreshLayout.setEnableLoadMore(solutionList.size() == PAGE_SIZE);
            } else if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList<>());
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // On failure page 1 is cleared to an empty list, while later pages keep what was
            // already loaded.
            if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList<>());
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected SolutionListPresenter createPresenter() {
        return new SolutionListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_solution_list_layout;
    }
}
