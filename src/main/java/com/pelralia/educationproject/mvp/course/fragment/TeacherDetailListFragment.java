/*
 * Lists one teacher's items: a single list of products when productType is 1, and a two-column
 * staggered grid of lectures otherwise. productType comes from the arguments set by newInstance,
 * and it picks both the adapter built in initView and the presenter call made in doHttpForRefresh.
 * No request is made until setTechId supplies a teacher id, and results come back through the two
 * list setters, which share one paging rule based on PAGE_NO and PAGE_SIZE.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.CourseSearchAdapter;
import com.pelralia.educationproject.adapter.TabHomeLectureAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract.FamousLectureContract;
import com.pelralia.educationproject.payment.HomeCoursePresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.StaggeredDividerItemDecoration;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师详情页
 */
public class TeacherDetailListFragment extends BaseRefreshFragment<HomeCoursePresenter> implements FamousLectureContract.View2 {

    private String techId;

    /**
     * Package-visible so the click listeners can pass it on; it stays 0 when no arguments were
     * set, and 0 selects the lecture grid.
     */
    int productType;
    private BaseQuickAdapter adapter;

    public static TeacherDetailListFragment newInstance(int productType) {
        TeacherDetailListFragment fragment = new TeacherDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productType", productType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.view_refresh_circle_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate. A bundle without the key gives 1, while no bundle at all
        // leaves the field at 0.
        if (getArguments() != null) {
            productType = getArguments().getInt("productType", 1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doHttpForRefresh(boolean clearData, boolean showView) {
        // With no teacher id there is nothing to request, so the refresh indicator is stopped and
        // isInitData stays false, which lets setTechId start the load later.
        if (techId == null || techId.length() == 0) {
            finishRefresh();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("TechId", techId);
        params.put("rows", PAGE_SIZE);
        params.put("page", PAGE_NO);
        Gson jsonConverter = new Gson();
        String json = jsonConverter.toJson(params);

        LogUtils.d("===doHttpForRefresh========" + json.trim());
        // The lazyInit path passes false for both flags, and that starts the refresh animation for
        // this load.
        if (!clearData && !showView)
            refreshLayout.autoRefresh();
        // Product type 1 goes to onListFailed and any other type to onDataFailed, each with the
        // clearData flag and the JSON body.
        if (productType == 1)
            mPresenter.onListFailed(clearData, json);
        else
            mPresenter.onDataFailed(clearData, json);
    }

    @Override
    public void initView() {
        super.initView();
        if (productType == 1) {
            adapter = new CourseSearchAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new TeacherProductClickListener(this));
        } else {
            // Two vertical columns; GAP_HANDLING_NONE stops items from being moved between columns
            // to fill gaps.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            StringUtils.dp2px(mContext, 10.0F);
            recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 0));
            adapter = new TabHomeLectureAdapter(new ArrayList<>(), false);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new TeacherLectureClickListener(this));
        }
    }

    @Override
    public void lazyInit() {
        if (!isInitData)
            doHttpForRefresh(false, false);
    }

    @Override
    protected HomeCoursePresenter createPresenter() {
        return new HomeCoursePresenter(this);
    }

    @Override
    public void setFamousTeacherLectureList(boolean isSuccess, List<LectureBean> list) {
        finishRefresh();
        // Page 1 replaces the rows and later pages append. Load-more stays on only after a full
        // page: with a page size of 10, 10 items keep it on and 7 turn it off.
        if (isSuccess) {
            isInitData = true;
            if (list != null) {
                if (PAGE_NO != 1)
                    adapter.addData(list);
                else
                    adapter.setNewData(list);
                refreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
            } else {
                // A null list clears the rows on page 1 and ends paging on later pages.
                if (PAGE_NO == 1)
                    adapter.setNewData(new ArrayList<>());
                else
                    refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // On failure page 1 is emptied, later pages keep their rows, and paging stops in both
            // cases.
            if (PAGE_NO == 1)
                adapter.setNewData(new ArrayList<>());
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setProductList(boolean isSuccess, List<ProductDetailBean> list) {
        // Applies the same paging rules as setFamousTeacherLectureList, here to products.
        finishRefresh();
        if (isSuccess) {
            isInitData = true;
            if (list != null) {
                if (PAGE_NO != 1)
                    adapter.addData(list);
                else
                    adapter.setNewData(list);
                refreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
            } else {
                if (PAGE_NO == 1)
                    adapter.setNewData(new ArrayList<>());
                else
                    refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (PAGE_NO == 1)
                adapter.setNewData(new ArrayList<>());
            refreshLayout.setEnableLoadMore(false);
        }
    }

    public void setTechId(String techId) {
        this.techId = techId;
        // Loads at once only when the page is on screen and has not loaded yet; otherwise the load
        // waits for lazyInit.
        if (isVisibleToUser && !isInitData)
            doHttpForRefresh(true, false);
    }

}
