/*
 * Shows one tab of the student's coupons. newInstance stores the tab number in the arguments;
 * getPositionArgument reads it back, defaulting to 1, into tabPosition, which both the adapter and
 * the request filter use. Each refresh sends paging, sort and the tab's status filter as JSON to a
 * DetailPresenter, which returns CouponBean rows, and an empty first page gets a coupon empty
 * view.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import android.os.Bundle;

import com.pelralia.educationproject.adapter.MineCouponListAdapter;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.contract2.CourseNoteContract;
import com.pelralia.educationproject.presenter.DetailPresenter;
import com.pelralia.educationproject.mvp.base.BaseRefreshListFragment;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.EmptyView;
import com.xinminshi.education.R;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponListFragment extends BaseRefreshListFragment<CouponBean, MineCouponListAdapter, DetailPresenter> implements
        CourseNoteContract.View2 {
    private int tabPosition;

    public static MyCouponListFragment newInstance(int position) {
        MyCouponListFragment listFragment = new MyCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public MineCouponListAdapter createAdapter() {
        // Reading the argument here also sets tabPosition as a side effect.
        return new MineCouponListAdapter(getPositionArgument());
    }

    @Override
    public void doHttpForRefresh(boolean onLoading, boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", BaseRefreshFragment.PAGE_SIZE);
        map.put("StudentId", UserUtils.getCurrentUserId());
        map.put("sort", "CreateTime");
        map.put("order", "true");
        // Tab 1 sends StatusId 1 and tab 2 StatusId 2, both with IsAvailable 1; tab 3 sends only
        // IsAvailable 0; any other tab sends no filter.
        if (tabPosition == 1) {
            map.put("StatusId", "1");
            map.put("IsAvailable", "1");
        } else if (tabPosition == 2) {
            map.put("StatusId", "2");
            map.put("IsAvailable", "1");
        } else if (tabPosition == 3) {
            map.put("IsAvailable", "0");
        }
        String json = new Gson().toJson(map);
        LogUtils.d("json=====" + json);
        mPresenter.requestData(onLoading, showDialog, json, CouponBean.class, BasePresenter.JsonType.ROWS);
    }

    @Override
    public void initView() {
        super.initView();
        // The 10dp bottom padding is converted to pixels for the device density.
        recyclerView.setPadding(0, 0, 0, StringUtils.dp2px(mContext, 10.0F));
        // Called for its side effect of setting tabPosition from the arguments; the returned value
        // is not used.
        getPositionArgument();
        getAdapter().setOnItemChildClickListener(new CouponUseClickListener(this));
    }

    @Override
    public void setDataList(boolean result, List items) {
        super.setDataList(result, items);
        // Only an empty first page gets the empty view; an empty later page keeps the rows already
        // shown.
        if ((items == null || items.size() == 0) && PAGE_NO == 1) {
            getAdapter().setEmptyView(new EmptyView(mContext).setEmptyContent(R.mipmap.empty_my_coupon2, "暂无优惠券~"));
        }
    }

    private int getPositionArgument() {
        // Tab 1 is used when there are no arguments or the key is missing.
        int position = 1;
        if (getArguments() != null) {
            position = getArguments().getInt("position", 1);
        }
        tabPosition = position;
        return position;
    }

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter(this);
    }
}
