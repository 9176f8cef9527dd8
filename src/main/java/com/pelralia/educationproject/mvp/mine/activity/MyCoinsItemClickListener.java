/*
 * Turns a tap on a recharge amount into a dialog. The tapped row's value in
 * MyCoinsActivity.adapter is parsed to a double by StringUtils.parseDouble and passed to
 * showRechargeDialog. The adapter argument is ignored, and the activity's adapter field is read
 * instead.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.utils.StringUtils;

class MyCoinsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final MyCoinsActivity activity;

    MyCoinsItemClickListener(MyCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.showRechargeDialog(StringUtils.parseDouble(activity.adapter.getData().get(position)));
    }
}
