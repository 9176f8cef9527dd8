/*
 * Toggles a first-level unit row of a ProductCourseListAdapter when it is clicked. When the row
 * expands, the adapter collapses the other groups, and a toast is shown if the unit has no sub
 * items.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.widget.ToastUtil;
import com.xinminshi.education.R;

class ProductCourseUnitClickListener implements View.OnClickListener {
    final ProductCourseListAdapter adapter;
    final BaseViewHolder holder;
    final UnitFirstBean bean;

    ProductCourseUnitClickListener(ProductCourseListAdapter adapter, BaseViewHolder holder, UnitFirstBean bean) {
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
            adapter.collapseOtherGroups(bean);
            if (bean.getSubItems() == null || bean.getSubItems().size() == 0)
                ToastUtil.show(adapter.mContext, "亲,该目录暂无其他数据,敬请期待!");
        }
        // This runs in both branches after the adapter call, so the arrow always matches the state
        // just set.
        holder.getView(R.id.iv_arrow).setSelected(bean.isExpanded());
    }
}
