/*
 * Reacts to taps on a product row's ll_content. It flips that product's selected flag and
 * refreshes the row, count, total, next button and valid-period text of the PracticeBuyDialog.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.xinminshi.education.R;

class PracticeBuyItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final PracticeBuyDialog dialog;

    PracticeBuyItemClickListener(PracticeBuyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.ll_content) {
            // Reads the dialog's own adapter by position; a header row there falls through with no
            // effect.
            MultiItemEntity entity = dialog.adapter.getData().get(position);
            if (entity instanceof UnitSecondBean) {
                PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean = ((UnitSecondBean) entity).getProjectProductistBean();
                projectProductistBean.setSelected(!projectProductistBean.isSelected());
                dialog.adapter.notifyItemChanged(position);
                // The count and total are recomputed from all selected rows, not adjusted step by
                // step.
                dialog.selectCountView.setText("" + dialog.adapter.getSelectedItems().size());
                dialog.totalPriceView.setText(dialog.getTotalPrice());
                dialog.nextButton.setEnabled(dialog.adapter.getSelectedItems().size() > 0);

                // A newly selected position is appended and a deselected one is removed, so the
                // period text then follows the latest remaining selection. The Integer cast makes
                // remove act on the value, not an index.
                if (projectProductistBean.isSelected()) {
                    dialog.selectedPositions.add(position);
                } else if (dialog.selectedPositions.contains(position)) {
                    dialog.selectedPositions.remove((Integer) position);
                }
                dialog.validPeriodView.setText(dialog.getValidPeriodText());
            }
        }
    }
}
