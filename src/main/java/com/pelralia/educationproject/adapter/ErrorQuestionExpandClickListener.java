/*
 * Toggles a group row of an ErrorQuestionCatalogPaperAdapter when it is clicked. The bean's
 * expanded flag picks whether the adapter collapses or expands that position.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.UnitFirstBean;

class ErrorQuestionExpandClickListener implements View.OnClickListener {
    final ErrorQuestionCatalogPaperAdapter adapter;
    final BaseViewHolder holder;
    final UnitFirstBean bean;

    ErrorQuestionExpandClickListener(ErrorQuestionCatalogPaperAdapter adapter, BaseViewHolder holder, UnitFirstBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the holder when the click happens, not from when the listener
        // was created.
        int pos = holder.getAdapterPosition();
        if (bean.isExpanded()) {
            adapter.collapse(pos);
        } else {
            adapter.expand(pos);
        }
    }

}
