/*
 * Handles taps on the status button of a catalog paper row: it either opens the paper or shows the
 * switch dialog, depending on whether the project is bought and where the paper sits.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.CatalogPaperBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.xinminshi.education.R;

import common.log.util.LogUtils;

class CatalogChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CatalogPaperActivity activity;

    CatalogChildClickListener(CatalogPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks on other views of the row are ignored. The item at position must be a
        // UnitSecondBean for the cast to succeed.
        if (view.getId() == R.id.btn_paper_status) {
            CatalogPaperBean.DataBean.ChildrenBean paperBean = ((UnitSecondBean) adapter.getData().get(position)).getChild();
            LogUtils.d("getCatalogId=============" + paperBean.getCatalogId());
            LogUtils.d("getCatalogId=============" + paperBean.getPaperId());
            LogUtils.d("getCatalogId=============" + activity.subjectDetailId);
            // Only the very first paper is open without a purchase
            if (!activity.projectBean.isIsBuy() && (paperBean.getPosition() > 0 || paperBean.getPosition() == 0 && paperBean.getCatalogPosition() > 0)) {
                // Because && binds tighter than ||, an unbought project blocks every paper except
                // one at position 0 with catalogPosition 0 or less. For example, position 0 with
                // catalogPosition 1 lands here.
                activity.showPaperSwitchDialog();
            } else {
                activity.openPaper(paperBean);
            }
        }
    }
}
