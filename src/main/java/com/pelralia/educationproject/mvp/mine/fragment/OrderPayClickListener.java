/*
 * Click handler bound to one order and its list position. On click it builds a JSON body holding
 * the current user id and the order code. It passes that body, the flag true and the position to
 * the presenter's onInfoUpdated.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import android.view.View;

import com.google.gson.Gson;

import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.utils.UserUtils;
import common.log.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

class OrderPayClickListener implements View.OnClickListener {
    final MyOrderFragment fragment;
    final MyOrderBean order;
    final int position;

    OrderPayClickListener(MyOrderFragment fragment, MyOrderBean myOrderBean, int i) {
        this.fragment = fragment;
        this.order = myOrderBean;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        // The OrderId key is filled from the order code.
        map.put("OrderId", this.order.getOrderCode());
        LogUtils.d("map=====" + map.toString());
        this.fragment.mPresenter.onInfoUpdated(true, new Gson().toJson((Object) map), this.position);
    }
}
