/*
 * Builds a complete paged list screen on a default layout, creating the adapter itself through the
 * subclass's setAdapter factory. It implements RefreshListContract.RefreshListView, so a presenter
 * can start a refresh through showRefreshLoading and hand back each page through setDataList with
 * a success flag. A pull resets PAGE_NO to 1 and a load-more raises it, and both then call the
 * abstract doHttpForRefresh. setDataList closes both indicators, then replaces or appends rows
 * depending on PAGE_NO and whether the request succeeded.
 */
package com.pelralia.educationproject.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.log.util.LogUtils;

import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.mvp.base.RefreshListContract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshListActivity<T, V extends BaseRefreshAdapter<T>, P extends BasePresenter> extends BaseMvpActivity<P> implements RefreshListContract.RefreshListView {

    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    /**
     * Created once in initView from setAdapter and attached to the RecyclerView; setDataList
     * writes every page into it.
     */
    public V adapter;
    public static int PAGE_SIZE = 10;
    public int PAGE_NO = 1;

    @Override
    public int getLayoutId() {
        // A subclass can override this, but the replacement layout still needs the recyclerView
        // and refreshLayout ids that initView requires.
        return R.layout.activity_default_refresh_layout;
    }

    private void initRefresh() {
        //添加经典的加载更多组件
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Always re-enables load-more on a pull, since a short or failed page may have
                // turned it off.
                refreshLayout.setEnableLoadMore(true);
                PAGE_NO = 1;
                doHttpForRefresh(false, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request, so the request for the next page reads the new value.
                PAGE_NO++;
                doHttpForRefresh(false, false);
            }
        });
    }

    public abstract void doHttpForRefresh(boolean isShowLoading, boolean isRefresh);


    /**
     * A factory despite its name: initView calls it once and stores the result in adapter.
     */
    public abstract V setAdapter();

    public void finishRefresh() {
        // Ends only the indicator that is actually running; setDataList does not use this and
        // closes both directly.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        if (recyclerView == null || refreshLayout == null) {
            throw new RuntimeException("what are you 弄啥呢?!");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before the list is bound and before any result can reach
        // setDataList.
        adapter = setAdapter();
        recyclerView.setAdapter(adapter);
        initRefresh();

    }

    @Override
    public void setDataList(boolean isSuccess, List list) {
        LogUtils.d("setDataList=======" + refreshLayout.isRefreshing());
        LogUtils.d("setDataList=======" + refreshLayout.isLoading());

        // Both are closed because the presenter does not say whether the data answers a pull or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isSuccess) {
            if (list != null) {
                // Example: page 2 with 10 items appends them and keeps load-more; page 1 with 3
                // items replaces the list and turns load-more off.
                if (PAGE_NO != 1) {
                    adapter.addData(list);
                } else {
                    adapter.setNewData(list);
                }
                refreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
            } else {
                // A successful null result on page 1 empties the list but leaves load-more as the
                // last pull set it; on later pages it only stops loading.
                if (PAGE_NO == 1) {
                    adapter.setNewData(new ArrayList());
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // On failure the list is cleared only on page 1; later pages keep the rows already
            // shown.
            if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList());
            }
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void showRefreshLoading(boolean isLoading) {
        LogUtils.d("showRefreshLoading===" + isLoading);
        // autoRefresh plays the pull animation and fires the refresh listener above, so this
        // resets PAGE_NO to 1 and requests page 1; false does nothing, because setDataList closes
        // the indicator.
        if (isLoading) {
            refreshLayout.autoRefresh();
        }
    }
}
