/*
 * One page of the lecturer grid, created per tab by MoreLectureListActivity.
 * CategoryEventConsumer, subscribed in onCreate, stores the matching RxBus CategoryEvent in
 * categoryEvent. doHttpForRefresh turns that event plus PAGE_NO and PAGE_SIZE into a JSON request
 * for the presenter. The result comes back in setFamousTeacherLectureList. isInitData marks the
 * page as loaded, so lazyInit skips reloading until a new category clears the flag.
 */
package com.pelralia.educationproject.mvp.lecture.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;

import com.pelralia.educationproject.adapter.MoreLectureListAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.lecturepresenter.FamousTeacherPresenter;
import com.pelralia.educationproject.lectureview.FamousTeacherContract;
import com.pelralia.educationproject.mvp.base.BaseRefreshListFragment;
import com.pelralia.educationproject.utils.RxBus;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreLectureListFragment extends BaseRefreshListFragment<LectureBean, MoreLectureListAdapter, FamousTeacherPresenter> implements FamousTeacherContract.View2 {

    /**
     * Tab index from the arguments, compared against CategoryEvent positions; it defaults to 0
     * without arguments.
     */
    int position;

    /**
     * Carries the selected tab position, category id and the tab's item id; productNature is null
     * when the activity had no matching tab.
     */
    public static class CategoryEvent {
        private String categoryId;
        private int position;
        private String productNature;

        public CategoryEvent(int position, String categoryId, String productNature) {
            this.categoryId = categoryId;
            this.position = position;
            this.productNature = productNature;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public int getPosition() {
            return position;
        }

        public String getProductNature() {
            return productNature;
        }
    }

    /**
     * The last event accepted for this page; it stays null until one arrives.
     */
    CategoryEvent categoryEvent;

    @Override
    public void doHttpForRefresh(boolean isRefresh, boolean showProgress) {
        // Without a category there is nothing to query, so only the refresh indicator is stopped.
        if (categoryEvent == null) {
            finishRefresh();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("ProjectCode", categoryEvent.getCategoryId());
        map.put("ProductNature", categoryEvent.getProductNature());
        String json = new Gson().toJson(map);
        common.log.util.LogUtils.d("getProductList json=====" + json.toString());
        if (showProgress) {
            // Shows the refresh indicator when progress is wanted.
            refreshLayout.autoRefresh();
        }
        mPresenter.loadFamousTeachers(isRefresh, json);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setBackgroundColor(getColor(R.color.my_lecture_background_color));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        getAdapter().setOnItemChildClickListener(new LectureItemClickListener(this));
    }

    @Override
    public void lazyInit() {
        // Once data has loaded, becoming visible again does not reload it.
        if (!isInitData)
            super.lazyInit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        // The subscription starts at creation rather than when the page is shown, so events posted
        // while the page is hidden are still recorded.
        addDisposable(RxBus.getDefault().subscribe(CategoryEvent.class, new CategoryEventConsumer(this)));
    }


    @Override
    public void setFamousTeacherLectureList(boolean isInitData, List<LectureBean> list) {
        finishRefresh();
        if (list != null)
            common.log.util.LogUtils.d("setProductList===================" + list.size());
        // Page 1 replaces the list and later pages append to it; load more stays on only for a
        // full page, e.g. with a page size of 10, 10 items keep it on and 7 turn it off.
        if (isInitData) {
            this.isInitData = true;
            if (list != null) {
                if (PAGE_NO != 1)
                    getAdapter().addData(list);
                else
                    getAdapter().setNewData(list);
                refreshLayout.setEnableLoadMore(list.size() == BaseRefreshFragment.PAGE_SIZE);
            } else {
                // A null first page shows an empty list, while a null later page just stops load
                // more.
                if (PAGE_NO == 1) {
                    getAdapter().setNewData(new ArrayList<>());
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // When the result is not flagged as loaded, the first page is emptied and paging
            // stops.
            if (PAGE_NO == 1) {
                getAdapter().setNewData(new ArrayList<>());
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }


    /**
     * The argument is stored under "position", the key onCreate reads back.
     */
    public static MoreLectureListFragment newInstance(int type) {
        MoreLectureListFragment fragment = new MoreLectureListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FamousTeacherPresenter createPresenter() {
        return new FamousTeacherPresenter(this);
    }

    @Override
    public MoreLectureListAdapter createAdapter() {
        return new MoreLectureListAdapter();
    }
}
