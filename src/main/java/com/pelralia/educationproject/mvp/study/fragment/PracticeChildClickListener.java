/*
 * Handles child-view taps in the right list of TabPracticeFragment and opens CatalogPaperActivity
 * for the tapped product. Only taps on the ll_content view of a UnitSecondBean row do anything;
 * other row types and child views are ignored.
 */
package com.pelralia.educationproject.mvp.study.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.xinminshi.education.R;

class PracticeChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final TabPracticeFragment fragment;

    PracticeChildClickListener(TabPracticeFragment tabPracticeFragment) {
        fragment = tabPracticeFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity multiItemEntity = fragment.rightAdapter.getData().get(position);
        if (view.getId() == R.id.ll_content && multiItemEntity instanceof UnitSecondBean) {
            // The title passed on joins the level name and product name with no separator. The
            // whole left catalog list is passed along with the chosen product.
            PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean =
                    ((UnitSecondBean) multiItemEntity).getProjectProductistBean();
            CatalogPaperActivity.come(fragment.mContext, projectProductistBean.getSubjectDetailId(),
                    projectProductistBean.getProjectLevelName() + projectProductistBean.getProductName(),
                    projectProductistBean, fragment.leftAdapter.getData());
        }
    }
}
