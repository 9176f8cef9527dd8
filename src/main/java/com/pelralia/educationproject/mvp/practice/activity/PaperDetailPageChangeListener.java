/*
 * Tracks paging on the exam screen through the activity's lastPage and dragging flags and updates
 * the header for each selected question. When the paper's from value is "ZHANGJIE" and its show
 * type is 1 or 2, it posts the selected sort position on RxBus.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;

import common.log.util.LogUtils;

class PaperDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final PaperDetailActivity activity;

    PaperDetailPageChangeListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (activity.lastPage && activity.dragging) {
            // An offset of 0 while dragging on the last page means the drag did not move the page,
            // so the submit dialog opens.
            if (positionOffsetPixels == 0) {
                activity.showSubmitDialog();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // lastPage is set here, before any later drag, so onPageScrolled sees the current value.
        activity.lastPage = activity.viewPager.getAdapter() != null && position == activity.viewPager.getAdapter().getCount() - 1;
        PaperItemBean.QLListBean item = activity.getQuestionAt(position);
        if (item != null) {
            activity.finishCountText.setText(StringUtils.toText(item.getSortPosition() + 1));
            activity.favoriteButton.setSelected(item.getIsFavorite() == 1);
            activity.progressBar.setProgress(item.getSortPosition() + 1);
            // From here on the event carries the sort position instead of the pager index: page 3
            // with sortPosition 7 posts 7.
            position = item.getSortPosition();
            LogUtils.d("SortPosition==" + (item.getSortPosition() + 1));
        }
        // getFrom() must not be null, since equals is called on it.
        if (PaperDetailActivity.paperData.getFrom().equals("ZHANGJIE")
                && (PaperDetailActivity.paperData.getShowType() == 1
                || PaperDetailActivity.paperData.getShowType() == 2)) {
            RxBus.getInstance().post(new PaperDetailEvent(position, 0,
                    PaperDetailActivity.paperData.getShowType()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settling and idle both clear the flag, so only an active finger drag can open the submit
        // dialog.
        activity.dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
    }
}
