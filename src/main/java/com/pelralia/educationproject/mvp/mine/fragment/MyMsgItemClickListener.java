/*
 * Opens the detail screen for a tapped message. If its read flag is 2, the flag is switched to 1,
 * the row is refreshed, and the message and user ids are sent to the presenter.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import android.view.View;

import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgDetailActivity;
import com.pelralia.educationproject.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

class MyMsgItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MyMsgFragment fragment;

    MyMsgItemClickListener(MyMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyMsgBean myMsgBean = this.fragment.getAdapter().getData().get(position);
        MyMsgDetailActivity.launch(this.fragment.getActivity(), myMsgBean);
        if (myMsgBean.getIsRead() == 2) {
            myMsgBean.setIsRead(1);
            // BaseQuickAdapter.setData replaces the item at this index, so the row redraws with
            // the new flag without reloading the list.
            this.fragment.getAdapter().setData(position, myMsgBean);
            // Gson turns the map into a flat JSON object with the two keys MsgId and XueYuanId,
            // which is passed to onReadResult.
            Map<String, Object> map = new HashMap<>();
            map.put("MsgId", myMsgBean.getMsgId());
            map.put("XueYuanId", UserUtils.getCurrentUserId());
            this.fragment.mPresenter.onReadResult(new Gson().toJson((Object) map));
        }
    }
}
