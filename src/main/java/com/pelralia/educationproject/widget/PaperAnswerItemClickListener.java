/*
 * Forwards a tap on one answer-card cell to the group adapter's itemListener. It finds the tapped
 * QLListBean in the grid adapter by position. It then passes on the section's parent question type
 * and that bean's own position and child position.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.bean.UnitSecondBean;

class PaperAnswerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PaperAnswerListDialog.PaperAnswerGroupAdapter adapter;

    final PaperAnswerListDialog.PaperAnswerAdapter gridAdapter;

    final UnitSecondBean section;

    PaperAnswerItemClickListener(PaperAnswerListDialog.PaperAnswerGroupAdapter adapter, PaperAnswerListDialog.PaperAnswerAdapter gridAdapter, UnitSecondBean section) {
        this.adapter = adapter;
        this.gridAdapter = gridAdapter;
        this.section = section;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PaperItemBean.QLListBean qlListBean = gridAdapter.getData().get(position);
        // Nothing is sent while the group adapter has no itemListener.
        if (this.adapter.itemListener != null) {
            this.adapter.itemListener.onItemSelected(section.getParentQuestionType(), qlListBean.getPosition(), qlListBean.getChildPosition());
        }
    }
}
