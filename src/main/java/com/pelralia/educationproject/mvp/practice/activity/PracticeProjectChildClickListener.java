/*
 * Opens the catalog paper screen when the user taps the content area of a product row in the right
 * list of MyPracticeListActivity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.xinminshi.education.R;

class PracticeProjectChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyPracticeListActivity activity;

    PracticeProjectChildClickListener(MyPracticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity bean = activity.rightAdapter.getData().get(position);
        // Only R.id.ll_content is handled. Every other child view id falls to default and does
        // nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.ll_content:
                // Rows that are not a UnitSecondBean are skipped.
                if (bean instanceof UnitSecondBean) {
                    PracticeCatalogBean.ProjectListBean.ProjectProductistBean productBean = ((UnitSecondBean) bean).getProjectProductistBean();
                    // A null catalog list is passed here, unlike the paper change list, which
                    // passes its own catalogList.
                    CatalogPaperActivity.come(activity.mContext, productBean.getSubjectDetailId(), productBean.getProjectLevelName() + productBean.getProductName(), productBean, null);
                }
                break;
        }

    }
}
