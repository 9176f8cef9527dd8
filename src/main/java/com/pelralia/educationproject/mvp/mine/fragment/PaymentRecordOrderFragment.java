/*
 * Paged list of the current user's order records, shown through a PaymentRecordAdapter with an
 * UploadTokenPresenter. Each call to doHttpForRefresh sends the page number, page size, user id,
 * an OrderTime-descending sort and fixed StatusId and PaymentType filters as JSON to requestData,
 * which is asked for MyOrderBean rows.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import com.google.gson.Gson;

import com.pelralia.educationproject.adapter.PaymentRecordAdapter;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.contract2.ReportContract;
import com.pelralia.educationproject.presenter.UploadTokenPresenter;
import com.pelralia.educationproject.mvp.base.BaseRefreshListFragment;
import com.pelralia.educationproject.utils.UserUtils;
import common.log.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单记录
 */
public class PaymentRecordOrderFragment extends BaseRefreshListFragment<MyOrderBean, PaymentRecordAdapter<MyOrderBean>, UploadTokenPresenter> implements ReportContract.View2 {
    public static PaymentRecordOrderFragment newInstance() {
        return new PaymentRecordOrderFragment();
    }

    @Override
    public void doHttpForRefresh(boolean refresh, boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        // PAGE_NO and PAGE_SIZE are inherited; this method only reads them and never moves the
        // page itself.
        map.put("page",PAGE_NO);
        map.put("rows",BaseRefreshFragment.PAGE_SIZE);
        map.put("XueYuanId",UserUtils.getCurrentUserId());
        map.put("sort","OrderTime");
        map.put("order","desc");
        // Both filters are put in as strings, so Gson writes them quoted, as "StatusId":"2", not
        // as numbers.
        map.put("StatusId","2");
        map.put("PaymentType","6");

        // HashMap keeps no key order, so key order in the logged JSON can vary between runs.
        String json = new Gson().toJson(map);
        LogUtils.d("json=====" + json);
        mPresenter.requestData(refresh,showDialog,json,MyOrderBean.class, BasePresenter.JsonType.ROWS);
    }

    @Override
    protected UploadTokenPresenter createPresenter() {
        // The presenter gets this fragment as its view.
        return new UploadTokenPresenter(this);
    }

    @Override
    public PaymentRecordAdapter<MyOrderBean> createAdapter() {
        return new PaymentRecordAdapter<>();
    }

}
