/*
 * Toggles a catalog group row of a CatalogPaperAdapter between expanded and collapsed when it is
 * clicked. The bean's current expanded flag decides which of the two adapter calls is made.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.UnitFirstBean;

class CatalogExpandClickListener implements View.OnClickListener {
    final CatalogPaperAdapter adapter;
    final BaseViewHolder holder;
    final UnitFirstBean bean;

    CatalogExpandClickListener(CatalogPaperAdapter adapter, BaseViewHolder holder, UnitFirstBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The position is read from the holder at click time, not captured at bind time, so it
        // follows the row if earlier rows change.
        int pos = holder.getAdapterPosition();
        if (bean.isExpanded()) {
            adapter.collapse(pos);
        } else {
            adapter.expand(pos);
        }
    }

}
