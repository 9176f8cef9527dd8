/*
 * One tab of the message list. position, read from the arguments in onCreate, picks the OutType
 * filter sent with each paged request to the MsgPresenter. The first load runs through lazyInit
 * only while isInitData is false. After an update, the hosting MyMsgActivity is asked to refresh.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.adapter.MyMsgAdapter;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.contract2.MessageContract;
import com.pelralia.educationproject.presenter.MsgPresenter;
import com.pelralia.educationproject.mvp.base.BaseRefreshListFragment;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgActivity;
import com.pelralia.educationproject.utils.UserUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyMsgFragment extends BaseRefreshListFragment<MyMsgBean, MyMsgAdapter, MsgPresenter> implements MessageContract.View2 {
    int position = 0;

    public static MyMsgFragment newInstance(int position) {
        MyMsgFragment listFragment = new MyMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public MyMsgAdapter createAdapter() {
        return new MyMsgAdapter();
    }

    @Override
    public void doHttpForRefresh(boolean onLoading, boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", BaseRefreshFragment.PAGE_SIZE);
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        // Tabs 0 to 3 map to OutType 4, 5, 7 and 6 in that order; a tab outside 0 to 3 sends no
        // OutType.
        if (position == 0) {
            map.put("OutType", "4");
        } else if (position == 1) {
            map.put("OutType", "5");
        } else if (position == 2) {
            map.put("OutType", "7");
        } else if (position == 3) {
            map.put("OutType", "6");
        }
        String json = new Gson().toJson(map);
        mPresenter.requestData(onLoading, showDialog, json, MyMsgBean.class, BasePresenter.JsonType.ROWS);
    }

    @Override
    public void initView() {
        super.initView();
        getAdapter().setOnItemClickListener(new MyMsgItemClickListener(this));
    }

    @Override
    public void lazyInit() {
        if (!isInitData) {
            // The first load passes false for onLoading and true for showDialog.
            doHttpForRefresh(false, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the field already holds the tab while the base class's
        // onCreate runs; 0 without arguments.
        position = getArguments() != null ? getArguments().getInt("position", 0) : 0;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getUnReadNumSuccess(MyMsgBean unRead) {
    }

    @Override
    public void updateSuccess() {
        // The cast fails if the host is another activity, and getActivity is null when detached;
        // any such exception is caught and no refresh happens.
        try {
            ((MyMsgActivity) getActivity()).refresh();
        } catch (Exception e) {

        }
    }

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this);
    }
}
