/*
 * Extends the MVP activity base with a RecyclerView list and a pull-to-refresh / load-more layout.
 * A pull sets PAGE_NO to 1 and a load-more gesture raises it by one, and each then calls the
 * abstract doHttpForRefresh. When the subclass gets its data it passes it to setDataList, which
 * ends both indicators, replaces or appends rows according to PAGE_NO, and leaves load-more on
 * only after a full page. initView must run first, because it finds both views and installs the
 * listeners that every other method relies on.
 */
package com.pelralia.educationproject.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    /**
     * Static, so every subclass shares one value; setDataList compares each page's size with it,
     * so exactly 10 rows means more pages may exist.
     */
    public static int PAGE_SIZE = 10;
    /**
     * One-based page counter that subclasses read when building the request; 1 means the next
     * result replaces the list instead of extending it.
     */
    public int PAGE_NO = 1;
    /**
     * Set only by setDisableLoadMore, so that a later pull does not turn load-more back on.
     */
    private boolean disableLoadMore = false;
    private void initRefresh() {
        //添加经典的加载更多组件
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // setDataList may have switched load-more off after a short page, so a fresh pull
                // turns it on again unless it was disabled for good.
                if (!disableLoadMore){
                    refreshLayout.setEnableLoadMore(true);
                }
                PAGE_NO = 1;
                doHttpForRefresh(false, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request, so doHttpForRefresh already sees the page it should
                // fetch.
                PAGE_NO++;
                doHttpForRefresh(false, false);
            }
        });
    }

    public abstract void doHttpForRefresh(boolean isShowLoading, boolean isRefresh);

    public void finishRefresh() {
        // Both are called because the caller does not say which gesture the data answers.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        // Fails fast when the layout lacks either id, since nothing else here can work without
        // them.
        if (recyclerView == null || refreshLayout == null) {
            throw new RuntimeException("what are you 弄啥呢?!");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initRefresh();
    }

    public void setDataList(BaseQuickAdapter adapter, List dataList) {
        if (adapter == null) {
            return;
        }
        finishRefresh();

        if (dataList != null) {
            // Example: PAGE_NO 3 with 10 rows appends them and keeps load-more on; with 4 rows it
            // appends them and turns load-more off.
            if (PAGE_NO != 1) {
                adapter.addData(dataList);
            } else {
                adapter.setNewData(dataList);
            }
            refreshLayout.setEnableLoadMore(dataList.size() == PAGE_SIZE);
        } else {
            // A null result on a later page keeps the rows already shown and only stops further
            // loading.
            if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList());
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }
    public void setDisableLoadMore(){
        // Needs initView to have run, since it touches refreshLayout directly.
        disableLoadMore = true;
        refreshLayout.setEnableLoadMore(false);
    }
}
