/*
 * Selects the coupon at a fixed position in a SelectCouponAdapter; the position is captured when
 * the listener is created, not read at click time.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

class SelectCouponSelectListener implements View.OnClickListener {
    final SelectCouponAdapter adapter;
    final int position;

    SelectCouponSelectListener(SelectCouponAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectItem(position);
    }
}
