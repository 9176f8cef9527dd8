/*
 * Shows search results for one tab of a search screen: tab position 0 lists products and any other
 * position lists teachers. The tab and the first keyword come from the arguments, and initView
 * creates only the adapter that tab needs. search and lazyInit both lead to doHttpForRefresh,
 * which sends a paged JSON request through the presenter; replies arrive in showCollectedProducts
 * or showCollectedTeachers, and setCollection updates a teacher row after a favorite request.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import com.pelralia.educationproject.adapter.CourseSearchAdapter;
import com.pelralia.educationproject.adapter.TeacherListAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.mvp.contract.CollectionContract;
import com.pelralia.educationproject.mvp.presenter.FavoritePresenter;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.EmptyView;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchContentFragment extends BaseRefreshFragment<FavoritePresenter> implements CollectionContract.CollectionView {

    private String searchKey;
    private int searchPosition;
    /**
     * Package-visible so ProductItemClickListener can read the tapped row; it stays null on the
     * teacher tab.
     */
    CourseSearchAdapter productAdapter;
    /**
     * Package-visible so TeacherLikeChildClickListener can read the tapped teacher; it stays null
     * on the product tab.
     */
    TeacherListAdapter teacherAdapter;

    public static SearchContentFragment newInstance(int position, String searchKey) {
        SearchContentFragment fragment = new SearchContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("search", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doHttpForRefresh(boolean isShowDialog, boolean isMore) {
        // Nothing is requested while the tab is hidden, including calls coming from search.
        if (!isVisibleToUser) return;
        if (isMore) {//更多
            refreshLayout.autoRefresh();
        }
        if (searchPosition == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", PAGE_NO);
            map.put("rows", PAGE_SIZE);
            map.put("ProductName", searchKey);
            // The user id is added only for logged-in users, so logged-out searches still run
            // without it.
            if (UserUtils.isLoggedIn()) {
                map.put("XueYuanId", UserUtils.getCurrentUserId());
            }
            String json = new Gson().toJson(map);
            LogUtils.d("json=====" + json);
            mPresenter.loadCollectedProducts(isShowDialog, json);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("page", PAGE_NO);
            map.put("rows", PAGE_SIZE);
            if (UserUtils.isLoggedIn()) {
                map.put("XueYuanId", UserUtils.getCurrentUserId());
            }
            map.put("TeacherName", searchKey);
            String json = new Gson().toJson(map);
            LogUtils.d("json=====" + json);
            mPresenter.loadCollectedTeachers(isShowDialog, json);
        }
    }

    @Override
    protected FavoritePresenter createPresenter() {
        return new FavoritePresenter(this);
    }

    /**
     * 搜索
     *
     * @param searchKey 搜索关键字
     */
    public void search(String searchKey, boolean forceRefresh) {
        // A null or empty keyword is ignored and the previous results stay on screen.
        if (searchKey == null || searchKey.length() == 0) return;
        // While isInitData is true, search("math", false) with the same keyword does nothing,
        // whereas search("art", false) clears isInitData, stores the new keyword and reloads.
        if (!isInitData) {
            this.searchKey = searchKey;
        } else {
            if (!this.searchKey.equals(searchKey)) {//和上次搜索的关键词不一样
                isInitData = false;
                this.searchKey = searchKey;
            }
        }
        // forceRefresh reloads even for an unchanged keyword; in both cases paging restarts at
        // page 1.
        if (forceRefresh || !isInitData) {
            PAGE_NO = 1;
            doHttpForRefresh(true, false);
        }
    }

    @Override
    public void showCollectedProducts(boolean isSuccess, List<ProductDetailBean> list) {
        finishRefresh();
        // setDataList, from the base class, applies the rows; the empty view is added only when
        // the first page comes back null or empty.
        setDataList(productAdapter, list);
        if ((list == null || list.size() == 0) && PAGE_NO == 1) {//加载数据为0时显示
            productAdapter.setEmptyView(new EmptyView(mContext)
                    .setContent(R.mipmap.empty_no_search_content2, "无搜索结果,换个词试试吧~"));
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Without arguments searchKey stays null and searchPosition stays 0, so the product tab is
        // built and lazyInit sends no request.
        if (getArguments() != null) {//0-产品/课程
            searchKey = getArguments().getString("search");
            searchPosition = getArguments().getInt("position", 0);
        }

        if (searchPosition == 0) {
            productAdapter = new CourseSearchAdapter();
            recyclerView.setAdapter(productAdapter);
            productAdapter.setOnItemClickListener(new ProductItemClickListener(this));
        } else {
            teacherAdapter = new TeacherListAdapter();
            // Teacher rows are shown without the like button, and child clicks on a row go to
            // TeacherLikeChildClickListener.
            teacherAdapter.setShowLikeButton(false);
            recyclerView.setAdapter(teacherAdapter);
            teacherAdapter.setOnItemChildClickListener(new TeacherLikeChildClickListener(this));
        }
    }

    @Override
    public void lazyInit() {
        LogUtils.d("isVisibleToUser==========" + isVisibleToUser);
        // The existing comment covers this; note isInitData must still be false for a load to
        // happen.
        if (!isInitData && searchKey != null) doHttpForRefresh(true, false);//搜索关键字不为空时自动加载数据
    }

    @Override
    public void showCollectedTeachers(boolean isSuccess, List<TeacherBean> list) {
        finishRefresh();
        setDataList(teacherAdapter, list);
        if ((list == null || list.size() == 0) && PAGE_NO == 1) {//加载数据为0时显示
            teacherAdapter.setEmptyView(new EmptyView(mContext)
                    .setContent(R.mipmap.empty_no_search_content2, "无搜索结果,换个词试试吧~"));
        }
    }

    @Override
    public void setCollection(int position) {
        // Called with a row position after a teacher favorite request; teacherAdapter exists only
        // on the teacher tab and toggles that row.
        teacherAdapter.toggleFavorite(position);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_search_content_layout;
    }
}
