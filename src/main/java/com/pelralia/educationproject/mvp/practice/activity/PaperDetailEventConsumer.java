/*
 * Moves the exam pager forward on action 1 and asks for submission once the last page is reached.
 * On action 111 it syncs the counter, progress bar and favorite button with a question taken from
 * questionList.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.utils.StringUtils;

import io.reactivex.functions.Consumer;

class PaperDetailEventConsumer implements Consumer<PaperDetailEvent> {
    final PaperDetailActivity activity;

    PaperDetailEventConsumer(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(PaperDetailEvent paperDetailEvent) throws Exception {
        // Without an adapter there is no page count, so every event is dropped.
        if (activity.viewPager.getAdapter() == null)
            return;
        if (paperDetailEvent.getAction() == 1) {
            // With 10 pages, items 0 to 8 advance by one with animation and item 9 opens the
            // submit dialog. An empty adapter (count 0) matches neither branch.
            if (activity.viewPager.getCurrentItem() < activity.viewPager.getAdapter().getCount() - 1) {
                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1, true);
            } else if (activity.viewPager.getCurrentItem() == activity.viewPager.getAdapter().getCount() - 1) {
                //最后一页 提交答案
                activity.showSubmitDialog();
            }
        } else if (paperDetailEvent.getAction() == 111 && activity.questionList.size() > paperDetailEvent.getIndex()) {
            // The size check above keeps too large an index out of questionList.get. The header
            // values are sortPosition plus one.
            PaperItemBean.QLListBean item = activity.questionList.get(paperDetailEvent.getIndex());
            activity.finishCountText.setText(StringUtils.toText(item.getSortPosition() + 1));
            activity.progressBar.setProgress(item.getSortPosition() + 1);
            activity.favoriteButton.setSelected(item.getIsFavorite() == 1);
        }
    }
}
