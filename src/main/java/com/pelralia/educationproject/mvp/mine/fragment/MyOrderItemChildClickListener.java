/*
 * Forwards taps on an order row's child views to MyOrderFragment. The status button passes the row
 * index to handleItemClick. The tips button calls requestSystemInfo with the fixed argument 4,
 * whatever the row.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xinminshi.education.R;

class MyOrderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyOrderFragment fragment;

    MyOrderItemChildClickListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_status) {
            this.fragment.handleItemClick(position);
        } else if (view.getId() == R.id.btn_tips) {
            this.fragment.requestSystemInfo(4);
        }
    }
}
