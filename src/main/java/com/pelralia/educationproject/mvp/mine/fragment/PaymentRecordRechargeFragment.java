/*
 * Paged list of the current user's recharge records, shown through a PaymentRecordAdapter with a
 * DataRequestPresenter. Each refresh sends the page, page size, user id and a
 * CreateTime-descending sort as JSON, asking for PayMentRecordBean rows. Unlike the order record
 * list, it sends no status or payment-type filter.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import com.google.gson.Gson;

import com.pelralia.educationproject.adapter.PaymentRecordAdapter;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.PayMentRecordBean;
import com.pelralia.educationproject.contract2.ShareContract;
import com.pelralia.educationproject.presenter.DataRequestPresenter;
import com.pelralia.educationproject.mvp.base.BaseRefreshListFragment;
import com.pelralia.educationproject.utils.UserUtils;
import common.log.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值记录
 */
public class PaymentRecordRechargeFragment extends BaseRefreshListFragment<PayMentRecordBean, PaymentRecordAdapter<PayMentRecordBean>, DataRequestPresenter> implements ShareContract.View2 {
    public static PaymentRecordRechargeFragment newInstance() {
        return new PaymentRecordRechargeFragment();
    }

    @Override
    public void doHttpForRefresh(boolean refresh, boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        // Page values come from the base class; this method only reads them.
        map.put("page",PAGE_NO);
        map.put("rows",BaseRefreshFragment.PAGE_SIZE);
        map.put("XueYuanId",UserUtils.getCurrentUserId());
        map.put("sort","CreateTime");
        map.put("order","desc");
        // Gson writes the map as a flat JSON object; HashMap order means keys may appear in any
        // order.
        String json = new Gson().toJson(map);
        LogUtils.d("json=====" + json);
        // This requestData call adds a trailing argument 1 that the order record list's call does
        // not pass.
        mPresenter.requestData(refresh,showDialog,json,PayMentRecordBean.class, BasePresenter.JsonType.ROWS, 1);
    }

    @Override
    protected DataRequestPresenter createPresenter() {
        // The presenter gets this fragment as its view.
        return new DataRequestPresenter(this);
    }

    @Override
    public PaymentRecordAdapter<PayMentRecordBean> createAdapter() {
        return new PaymentRecordAdapter<>();
    }


}
