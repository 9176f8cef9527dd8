/*
 * Passes a click on a paper answer option to PaperAnswerListOneAdapter.onOptionClick, with the
 * option bean and the row's position.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.PaperItemBean;

class PaperOptionClickListener implements View.OnClickListener {
    final PaperAnswerListOneAdapter adapter;
    final PaperItemBean.QLListBean.QOptionListsBean bean;
    final BaseViewHolder holder;

    PaperOptionClickListener(PaperAnswerListOneAdapter adapter, PaperItemBean.QLListBean.QOptionListsBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the click happens, so it is current even if rows moved after
        // binding.
        adapter.onOptionClick(bean, holder.getAdapterPosition());
    }

}
