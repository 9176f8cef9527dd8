/*
 * Opens ProductBuyActivity for the clicked order's code from the home tab, and passes
 * MainActivity's class name as the third argument.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;

class TabHomeOrderBuyClickListener implements View.OnClickListener {
    final TabHomeAdapter adapter;
    final MyOrderBean bean;

    TabHomeOrderBuyClickListener(TabHomeAdapter adapter, MyOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Only the order code is sent; the bean itself was captured when the listener was created.
        ProductBuyActivity.come(adapter.mContext, bean.getOrderCode(), MainActivity.class.getName());
    }

}
