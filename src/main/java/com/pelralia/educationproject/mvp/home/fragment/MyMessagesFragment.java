/*
 * Shows a paged list of the current user's messages, filtered by an OutType value passed in the
 * arguments. lazyInit loads only while no data is present, doHttpForRefresh sends the type, user
 * id and paging values to the presenter, and showMessages fills the adapter and decides whether
 * load-more stays on. isInitData, from the base class, becomes true on the first successful reply,
 * so later lazyInit calls do not reload.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.os.Bundle;

import com.google.gson.Gson;

import com.pelralia.educationproject.adapter.MyMessagesAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.MessageBean;
import com.pelralia.educationproject.mvp.contract.MessageContract;
import com.pelralia.educationproject.mvp.presenter.MessagePresenter;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的消息
public class MyMessagesFragment extends BaseRefreshFragment<MessagePresenter> implements MessageContract.MessageView {

    private MyMessagesAdapter messagesAdapter;
    private int outType;

    /**
     * The type goes into the arguments under "OutType"; initView reads it back and falls back to 3
     * when the key is missing.
     */
    public static MyMessagesFragment newInstance(int type) {
        MyMessagesFragment fragment = new MyMessagesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("OutType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doHttpForRefresh(boolean isShowDialog, boolean isMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("OutType", outType);
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        map.put("rows", PAGE_SIZE);
        map.put("page", PAGE_NO);
        String json = new Gson().toJson(map);
        mPresenter.loadMessages(isShowDialog, json);
    }

    @Override
    public void showMessages(boolean isSuccess, List<MessageBean> list) {
        finishRefresh();
        if (isSuccess) {
            // Set even when the list is null, so any successful reply counts as loaded; a failed
            // reply leaves it unchanged and the next lazyInit tries again if nothing has loaded
            // yet.
            isInitData = true;
            if (list != null) {
                if (PAGE_NO != 1) {
                    messagesAdapter.addData(list);
                } else {
                    messagesAdapter.setNewData(list);
                }
                // Only a full page keeps load-more on; a shorter page ends paging.
                refreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
            } else {
                // Null data clears the list on page 1 but keeps earlier pages in place and stops
                // load-more on later ones.
                if (PAGE_NO == 1)
                    messagesAdapter.setNewData(new ArrayList<>());
                else
                    refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (PAGE_NO == 1)
                messagesAdapter.setNewData(new ArrayList<>());
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Load-more starts off and is only switched on by showMessages after a full page arrives.
        refreshLayout.setEnableLoadMore(false);
        messagesAdapter = new MyMessagesAdapter();
        recyclerView.setAdapter(messagesAdapter);
        // Without any arguments outType keeps its default of 0 rather than the fallback 3.
        if (getArguments() != null) {
            outType = getArguments().getInt("OutType", 3);
        }
    }

    @Override
    public void lazyInit() {
        if (!isInitData) {
            doHttpForRefresh(true, false);
        }
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_my_messages_layout;
    }
}
