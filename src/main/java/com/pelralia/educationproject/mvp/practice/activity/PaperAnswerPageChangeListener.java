/*
 * Keeps the answer screen's counter, progress bar and collection button in step with the page the
 * user lands on.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.utils.StringUtils;

class PaperAnswerPageChangeListener implements ViewPager.OnPageChangeListener {
    final PaperAnswerActivity activity;

    PaperAnswerPageChangeListener(PaperAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // When findQuestionByPosition returns null, the header keeps its previous values.
        PaperItemBean.QLListBean item = activity.findQuestionByPosition(position);
        if (item != null) {
            // The shown values come from sortPosition plus one, not from the pager index.
            activity.finishCountText.setText(StringUtils.toText(item.getSortPosition() + 1));
            activity.collectionButton.setSelected(item.getIsFavorite() == 1);
            activity.progressBar.setProgress(item.getSortPosition() + 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
