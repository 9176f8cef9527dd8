/*
 * Switches to another product from the paper change list by opening its CatalogPaperActivity and
 * then closing this list.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

class PaperChangeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PaperChangeListActivity activity;

    PaperChangeItemClickListener(PaperChangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PracticeCatalogBean.ProjectListBean.ProjectProductistBean bean = (PracticeCatalogBean.ProjectListBean.ProjectProductistBean) adapter.getData().get(position);
        // The title is the level name and the product name joined with no separator, and the
        // activity's catalogList is passed along.
        CatalogPaperActivity.come(activity.mContext, bean.getSubjectDetailId(), bean.getProjectLevelName() + bean.getProductName(), bean, activity.catalogList);
        // Finishing here keeps the list off the back stack.
        activity.finish();
    }
}
