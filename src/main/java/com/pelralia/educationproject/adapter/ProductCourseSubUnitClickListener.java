/*
 * Toggles a second-level catalog row of a ProductCourseListAdapter when it is clicked. When the
 * row expands, it also asks the adapter to collapse the other catalogs, passing this bean so the
 * adapter can tell which one to keep open.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.widget.ToastUtil;

class ProductCourseSubUnitClickListener implements View.OnClickListener {
    final ProductCourseListAdapter adapter;
    final BaseViewHolder holder;
    final UnitSecondBean bean;

    ProductCourseSubUnitClickListener(ProductCourseListAdapter adapter, BaseViewHolder holder, UnitSecondBean bean) {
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
            adapter.collapseOtherCatalogs(bean);
            // If the catalog just expanded has null or empty sub items, a toast notice is shown,
            // because expanding it shows nothing.
            if (bean.getSubItems() == null || bean.getSubItems().size() == 0)
                ToastUtil.show(adapter.mContext, "亲,该目录暂无其他数据,敬请期待!");
        }
    }
}
