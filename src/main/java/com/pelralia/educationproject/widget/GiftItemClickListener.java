/*
 * Forwards a gift row tap to the dialog's gift adapter, which flips that row's selection within
 * the dialog's maximum count.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class GiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PayBottomDialog dialog;

    GiftItemClickListener(PayBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dialog.giftAdapter.toggleSelect(position);
    }
}
