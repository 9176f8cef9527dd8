/*
 * Handles picks in the answer list dialog for PaperAnswerActivity by jumping the pager to the
 * chosen question. The remind, dismiss and finish callbacks do nothing here.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import androidx.fragment.app.Fragment;

import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeThreeFragment;
import com.pelralia.educationproject.widget.PaperAnswerListDialog;

class PaperAnswerPanelListener implements PaperAnswerListDialog.OnAnswerActionListener {
    final PaperAnswerActivity activity;

    PaperAnswerPanelListener(PaperAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int type, int position, int subPosition) {
        // The jump is made without a smooth scroll.
        activity.viewPager.setCurrentItem(position, false);
        // Type 12 also carries a sub-page index. It is forwarded only when the fragment at that
        // position is an AnswerTypeThreeFragment.
        if (type == 12) {
            Fragment currentFragment = activity.fragmentAdapter.getItem(position);
            if (currentFragment instanceof AnswerTypeThreeFragment) {
                ((AnswerTypeThreeFragment) currentFragment).setCurrentPage(subPosition);
            }
        }
    }

    @Override
    public void onRemindLater() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onFinish() {

    }
}
