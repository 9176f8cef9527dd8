/*
 * Lists the coupons the current student can use for a product and returns the coupon that the
 * adapter marks as selected. initView reads the "from" and "productId" extras, then loads the
 * first page, and the title's right button returns the choice with result code 10001.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import common.log.util.LogUtils;

import com.pelralia.educationproject.adapter.SelectCouponAdapter;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseRefreshListActivity;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.contract.MvpContractGroup;
import com.pelralia.educationproject.payment.PayPresenterV2;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择优惠券
 */

public class SelectCouponActivity extends BaseRefreshListActivity<CouponBean, SelectCouponAdapter, PayPresenterV2> implements MvpContractGroup.View2 {

    /**
     * For the PracticeBuyActivity source this holds a product list sent as ProductListJosn rather
     * than a single id.
     */
    private String productId;

    private String fromPage;

    @Override
    public void doHttpForRefresh(boolean isQuery, boolean showLoading) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("page", PAGE_NO);
        dataMap.put("rows", PAGE_SIZE);
        dataMap.put("StudentId", UserUtils.getCurrentUserId());
        dataMap.put("StatusId", "1");
        dataMap.put("IsAvailable", "1");
        if (fromPage != null && fromPage.equals("PracticeBuyActivity")) {
            dataMap.put("productId", "");
            dataMap.put("ProductListJosn", productId);
        } else {
            dataMap.put("productId", productId);
        }
        dataMap.put("sort", "CreateTime");
        dataMap.put("order", "asc");
        String json = new Gson().toJson(dataMap);
        if (fromPage != null && fromPage.equals("PracticeBuyActivity")) {
            json = getIntent().getStringExtra("couponJson");
        }
        LogUtils.d("json=====" + json);
        mPresenter.requestData(isQuery, showLoading, json, CouponBean.class, BasePresenter.JsonType.ROWS);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.activity_title__select_coupon, R.string.sure);
        // The extras must be read before the first request, because doHttpForRefresh depends on
        // both of them.
        fromPage = getIntent().getStringExtra("from");
        productId = getIntent().getStringExtra("productId");
        doHttpForRefresh(true, false);
    }

    @Override
    public void onClick(View v) {
        // tv_right is the right-hand title button set up by initTitle. The selected coupon may be
        // null, and ProductBuyActivity keeps its previous coupon in that case.
        if (v.getId() == R.id.tv_right) {
            Intent intent = new Intent();
            intent.putExtra("data", adapter.getSelectedCoupon());
            setResult(10001, intent);
            finish();
        }
    }

    @Override
    protected PayPresenterV2 createPresenter() {
        return new PayPresenterV2(this);
    }

    @Override
    public SelectCouponAdapter setAdapter() {
        return new SelectCouponAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_coupon_layout;
    }
}
