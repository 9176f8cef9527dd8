/*
 * Expands or collapses a first-level video unit in VideoDetailListAdapter on click, then updates
 * the row's arrow.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.xinminshi.education.R;

/**
 * 视频第一节按钮点击事件类
 */
class UnitExpandClickListener implements View.OnClickListener {
    final VideoDetailListAdapter adapter;
    final BaseViewHolder holder;
    final UnitFirstBean bean;

    UnitExpandClickListener(VideoDetailListAdapter adapter, BaseViewHolder holder, UnitFirstBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the click happens, not at bind time, so it follows rows
        // shifted by earlier expands.
        int position = this.holder.getAdapterPosition();
        if (this.bean.isExpanded()) {
            this.adapter.collapse(position);
        } else {
            this.adapter.expand(position);
        }

        // isExpanded is read after the adapter call, so the arrow's selected state matches
        // whatever state the toggle left in the bean.
        this.holder.getView(R.id.iv_arrow).setSelected(this.bean.isExpanded());
    }
}
