/*
 * Lists the logged-in student's purchased products in a paged pull-to-refresh list and opens a
 * product's detail page on tap. doHttpForRefresh builds a JSON query from the user id and paging
 * fields and hands it to ProductDetailPresenterImpl, which answers through showProductDetail.
 * Paging state lives in the inherited PAGE_NO, PAGE_SIZE and isInitData fields, which both methods
 * read. The add-course button posts an RxBus event instead of navigating itself.
 */
package com.pelralia.educationproject.mvp.study.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import com.pelralia.educationproject.adapter.StudyTabChildAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.mvp.catalog.contract.ProductDetailContract;
import com.pelralia.educationproject.mvp.catalog.presenter.ProductDetailPresenterImpl;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyTabChildFragment extends BaseRefreshFragment<ProductDetailPresenterImpl> implements
        ProductDetailContract.ProductDetailView {

    private StudyTabChildAdapter adapter;

    public static StudyTabChildFragment newInstance() {
        StudyTabChildFragment fragment = new StudyTabChildFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ProductDetailPresenterImpl createPresenter() {
        return new ProductDetailPresenterImpl(this);
    }

    @Override
    public void initView() {
        super.initView();
        findViewByIdAndClickListener(R.id.btn_add_course);
        adapter = new StudyTabChildAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ProductDetailBean bean = (ProductDetailBean) adapter1.getData().get(position);
            FirstProductDetailActivity.come(mContext, 1, bean.getProductId(), bean.getName());
        });
    }

    @Override
    public void doHttpForRefresh(boolean isInitData, boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        // Without a logged-in user no request is made, so the list keeps whatever it showed
        // before.
        if (!UserUtils.isLoggedIn()) return;
        if (UserUtils.isLoggedIn()) {
            map.put("studentId", UserUtils.getCurrentUserId());
        }
        // The order status and order type filters are fixed at 1, and the current page number and
        // page size come from the base class.
        map.put("orderStatusId", 1);
        map.put("orderType", 1);
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        String json = new Gson().toJson(map);
        common.log.util.LogUtils.d("json=====" + json);
        mPresenter.loadProductDetail(isInitData, json);
    }


    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_study_tab_child_layout;
    }

    @Override
    public void lazyInit() {
        // Lazy loading always restarts at page 1. It passes true as the first argument only until
        // a non-null result has set isInitData.
        PAGE_NO = 1;
        doHttpForRefresh(!isInitData, false);
    }

    @Override
    public void showProductDetail(boolean isRefresh, List<ProductDetailBean> productDetailBeans) {
        finishRefresh();
        List<ProductDetailBean> orderShowBeans = new ArrayList<>();
        // isSize is true only when the server returned a full page; for example, 10 items when
        // PAGE_SIZE is 10. It decides below whether load-more stays enabled, since a short page
        // means there are no more pages.
        boolean isSize = productDetailBeans != null && productDetailBeans.size() == PAGE_SIZE;
        if (productDetailBeans != null) {
            isInitData = true;
            for (ProductDetailBean orderBean : productDetailBeans) {
                // Only products with a non-zero isGive are kept, so the shown list can be shorter
                // than the page the server sent.
                if (orderBean.getIsGive() != 0) {
                    orderShowBeans.add(orderBean);
                }
            }
        }
        // When isRefresh is true, page 1 replaces the list and later pages are appended. When it
        // is false, page 1 clears the list and load-more is turned off.
        if (isRefresh) {
            isInitData = true;
            if (PAGE_NO != 1) {
                adapter.addData(orderShowBeans);
            } else {
                adapter.setNewData(orderShowBeans);
            }
            refreshLayout.setEnableLoadMore(isSize);
        } else {
            if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList<>());
            }
            refreshLayout.setEnableLoadMore(false);
        }
        // The refresh area is hidden only when the first page has nothing to show; an empty later
        // page leaves it visible.
        findViewById(R.id.ll_refresh).setVisibility((orderShowBeans.size() == 0 && PAGE_NO == 1) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_course) {
            // The event carries the number 10086 and this class's name as its source; no
            // navigation happens in this fragment.
            RxBus.getInstance().post(new CodeMessageEvent(10086, "StudyTabChildFragment"));
        }

    }
}
