package com.pelralia.educationproject.mvp.mine.fragment;

import android.view.View;

import b.d.a.q_2;

import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.presenter.SystemInfoPresenter;
import com.pelralia.educationproject.utils.UserUtils;
import b.g.b.a_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Order and row position are captured when the listener is created, and the position is passed on
 * to the presenter.
 */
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
        // The OrderId key carries the order code, not a separate id field.
        map.put("OrderId", this.order.getOrderCode());
        a_2.d("map=====" + map.toString());
        ((SystemInfoPresenter) this.fragment.mPresenter).onInfoUpdated(true, new q_2().a((Object) map), this.position);
    }
}
