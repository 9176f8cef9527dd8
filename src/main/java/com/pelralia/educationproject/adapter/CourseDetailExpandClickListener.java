/*
 * Toggles a course detail group row of a CourseDetailListAdapter when it is clicked. It then
 * matches the arrow icon's selected state to the bean's new expanded flag.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.xinminshi.education.R;

class CourseDetailExpandClickListener implements View.OnClickListener {
    final CourseDetailListAdapter adapter;
    final BaseViewHolder holder;
    final UnitFirstBean bean;

    CourseDetailExpandClickListener(CourseDetailListAdapter adapter, BaseViewHolder holder, UnitFirstBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        if (bean.isExpanded()) {
            adapter.collapse(pos);
        } else {
            adapter.expand(pos);
        }
        // This runs after expand or collapse, so it shows the new flag: a selected arrow means the
        // row is expanded.
        holder.getView(R.id.iv_arrow).setSelected(bean.isExpanded());
    }

}
