/*
 * Shows one paged list of articles for a single article type whose id arrives in the fragment
 * arguments. lazyInit starts the first load, doHttpForRefresh builds the request JSON from the
 * base class's PAGE_NO and PAGE_SIZE plus the type id, and the presenter answers through
 * showArticleList, which replaces or appends rows and switches load-more on or off. Row taps go to
 * ArticleItemClickListener, which reads the package-visible articleAdapter directly.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import com.pelralia.educationproject.adapter.ArticleCategoryChildAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.mvp.contract.ArticleContract;
import com.pelralia.educationproject.mvp.presenter.ArticleListPresenter;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleCategoryChildFragment extends BaseRefreshFragment<ArticleListPresenter> implements ArticleContract.ArticleView {

    ArticleCategoryChildAdapter articleAdapter;
    private String articleTypeId;

    /**
     * The id is stored under the key "id", which initView reads back into articleTypeId.
     */
    public static ArticleCategoryChildFragment newInstance(String id) {
        ArticleCategoryChildFragment fragment = new ArticleCategoryChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doHttpForRefresh(boolean isShowDialog, boolean isMore) {
        // For load-more the refresh layout's autoRefresh is triggered first; the request itself
        // always uses whatever PAGE_NO currently holds.
        if (isMore) {//更多
            refreshLayout.autoRefresh();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("ArticleTypeId", articleTypeId);
        LogUtils.d("map=====" + map.toString());
        String json = new Gson().toJson(map);
        mPresenter.loadArticleList(isShowDialog, json);
    }

    @Override
    public void showArticleList(boolean isSuccess, List<ArticleBean> list) {
        finishRefresh();
        if (isSuccess) {
            if (list != null) {
                // Page 1 replaces the rows and later pages append. Load-more stays on only after a
                // full page: if PAGE_SIZE were 10, 10 rows keep it on and 7 rows end paging.
                if (PAGE_NO != 1) {
                    articleAdapter.addData(list);
                } else {
                    articleAdapter.setNewData(list);
                }
                refreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
            } else {
                // A null list clears the rows on page 1; on later pages it keeps the rows already
                // shown and stops load-more.
                if (PAGE_NO == 1) {
                    articleAdapter.setNewData(new ArrayList<>());
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // On failure, page 1 shows an empty list, and load-more is switched off on every page.
            if (PAGE_NO == 1)
                articleAdapter.setNewData(new ArrayList<>());
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        articleAdapter = new ArticleCategoryChildAdapter();
        recyclerView.setAdapter(articleAdapter);
        if (getArguments() != null) {
            articleTypeId = getArguments().getString("id");
        }
        articleAdapter.setOnItemClickListener(new ArticleItemClickListener(this));
    }

    @Override
    public void lazyInit() {
        // The first load shows a progress dialog and is not treated as load-more.
        doHttpForRefresh(true, false);
    }

    @Override
    protected ArticleListPresenter createPresenter() {
        return new ArticleListPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_search_content_layout;
    }
}
