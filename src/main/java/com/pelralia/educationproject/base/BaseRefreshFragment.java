/*
 * Gives fragments the same paged list as the activity version. A pull resets PAGE_NO to 1, a
 * load-more raises it, and both call the abstract doHttpForRefresh. setDataList then closes the
 * indicators, replaces or appends rows on the adapter, and switches load-more by whether a full
 * PAGE_SIZE page arrived. Unlike the activity version, load-more can be switched back on through
 * setEnableLoadMore, and non-null data also sets the inherited isInitData flag.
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

public abstract class BaseRefreshFragment<P extends BasePresenter> extends BaseMvpFragment<P> {
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public static int PAGE_SIZE = 10;
    /**
     * Page the next request should fetch, starting at 1; a value of 1 makes setDataList replace
     * the adapter's rows.
     */
    public int PAGE_NO = 1;
    /**
     * Starts true; a pull re-enables load-more only while this is true, so
     * setEnableLoadMore(false) survives later pulls.
     */
    private boolean isEnableLoadMore = true;
    private void initRefresh() {
        //添加经典的加载更多组件
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                PAGE_NO = 1;
                // Undoes the switch-off that setDataList applies after a short or null page.
                if (isEnableLoadMore){
                    refreshLayout.setEnableLoadMore(true);
                }
                doHttpForRefresh(false, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Bumped before the call so the subclass's request reads the new page number.
                PAGE_NO++;
                doHttpForRefresh(false, false);
            }
        });
    }

    public abstract void doHttpForRefresh(boolean isShowLoading, boolean isRefresh);

    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        // Both ids must exist in the fragment's layout; otherwise it stops here instead of failing
        // later with a null view.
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
            // Set only when a non-null list arrives, so a null result leaves the flag unchanged.
            isInitData = true;
            if (PAGE_NO != 1) {
                adapter.addData(dataList);
            } else {
                adapter.setNewData(dataList);
            }
            // Example: PAGE_SIZE 10 and 10 rows keep load-more on; 7 rows mean the last page was
            // reached.
            refreshLayout.setEnableLoadMore(dataList.size() == PAGE_SIZE);
        } else {
            // On page 1 a null result clears the list; on later pages the loaded rows stay.
            if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList());
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }

    public void setEnableLoadMore(boolean enableLoadMore){
        // Stores the choice for later pulls and applies it at once; it needs refreshLayout, so
        // call it after initView.
        isEnableLoadMore = enableLoadMore;
        refreshLayout.setEnableLoadMore(isEnableLoadMore);
    }


}
