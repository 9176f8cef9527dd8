/*
 * Runnable that opens the inner page recorded in a question bean, for questions shown by an
 * AnswerTypeThreeFragment.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import androidx.fragment.app.Fragment;

import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeThreeFragment;

class PaperDetailFragmentRevealRunnable implements Runnable {
    final PaperDetailActivity activity;
    /**
     * Supplies both the pager index (getPosition) and the inner page (getChildPosition).
     */
    final PaperItemBean.QLListBean bean;

    PaperDetailFragmentRevealRunnable(PaperDetailActivity activity, PaperItemBean.QLListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        // The count check keeps the fragment lookup inside the pager's range. If the adapter is
        // missing or too small, run does nothing.
        if (activity.viewPager.getAdapter() != null && activity.viewPager.getAdapter().getCount() > bean.getPosition()) {
            Fragment currentFragment = activity.fragmentAdapter.getItem(bean.getPosition());
            if (currentFragment instanceof AnswerTypeThreeFragment) {
                ((AnswerTypeThreeFragment) currentFragment).setCurrentPage(bean.getChildPosition());
            }
        }
    }
}
