/*
 * Connects the answer list dialog to PaperDetailActivity. Picking an item moves the pager,
 * remind-later opens the save-record dialog, and both dismissing and finishing the panel lead to
 * the submit dialog.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import androidx.fragment.app.Fragment;

import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeThreeFragment;
import com.pelralia.educationproject.widget.PaperAnswerListDialog;

class PaperDetailAnswerListener implements PaperAnswerListDialog.OnAnswerActionListener {
    final PaperDetailActivity activity;

    PaperDetailAnswerListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int type, int position, int subPosition) {
        activity.viewPager.setCurrentItem(position, false);
        // For type 12, subPosition picks the inner page of an AnswerTypeThreeFragment. Other
        // fragment types ignore it.
        if (type == 12) {
            Fragment currentFragment = activity.fragmentAdapter.getItem(position);
            if (currentFragment instanceof AnswerTypeThreeFragment) {
                ((AnswerTypeThreeFragment) currentFragment).setCurrentPage(subPosition);
            }
        }
    }

    @Override
    public void onRemindLater() {
        activity.showSaveRecordDialog();
    }

    @Override
    public void onDismiss() {
        activity.showSubmitDialog();
    }

    @Override
    public void onFinish() {
        activity.showSubmitDialog();
    }
}
