/*
 * Fragment base for a refreshable, paged RecyclerView list. initView builds the adapter with
 * createAdapter and attaches it, and lazyInit starts the first load only while isInitData is
 * false. The presenter's observer later calls setDataList, which replaces or appends rows
 * depending on whether the current page is the first, then decides whether load-more stays on.
 */
package com.pelralia.educationproject.mvp.base;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshListFragment<T, V extends BaseRefreshAdapter<T>, P extends BasePresenter> extends BaseRefreshFragment<P> implements RefreshListContract.RefreshListView {
    private V adapter;

    public V getAdapter() {
        return adapter;
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter must exist before setDataList runs, since that method uses it without a null
        // check.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void lazyInit() {
        if (!isInitData)
            doHttpForRefresh(false, true);
    }

    public abstract V createAdapter();


    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_refresh_layout;
    }

    @Override
    public void showRefreshLoading(boolean isShow) {
        LogUtils.d("showRefreshLoading===" + isShow);
        if (isShow)
            refreshLayout.autoRefresh();
    }


    @Override
    public void setDataList(boolean isSuccess, List list) {
        LogUtils.d("setDataList=======" + refreshLayout.isRefreshing());
        LogUtils.d("setDataList=======" + refreshLayout.isLoading());
        // Both spinners are stopped whichever gesture started the request, so the layout does not
        // stay in a loading state after a response.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isSuccess) {
            if (list != null) {
                // PAGE_NO of 1 is a fresh load, so rows replace the list; any later page is
                // appended. If PAGE_SIZE were 10, a page of 10 rows keeps load-more on and a page
                // of 7 turns it off.
                if (PAGE_NO != 1) {
                    adapter.addData(list);
                } else {
                    adapter.setNewData(list);
                }
                // a full page means more data may follow
                refreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
            } else {
                // A null list on the first page clears the list; on a later page it keeps the
                // existing rows and stops further paging.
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
}
