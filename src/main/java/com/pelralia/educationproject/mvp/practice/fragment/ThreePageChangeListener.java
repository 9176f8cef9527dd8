/*
 * Reacts to page changes in AnswerTypeThreeFragment's pager, but only while the fragment is
 * visible. It refreshes the indicator and decides whether the section guide shows on the first
 * page. It then posts the selected sub-question's sort position on RxBus with code 111.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.utils.RxBus;

class ThreePageChangeListener implements ViewPager.OnPageChangeListener {
  final AnswerTypeThreeFragment fragment;

  ThreePageChangeListener(AnswerTypeThreeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    if (!fragment.isVisibleToUser)
      return;
    fragment.refreshIndicator();
    common.log.util.LogUtils.d("position=====================" + position);
    if (position == 0) {
      // The guide shows only on page 0, and only when the section title is non-empty and not yet
      // marked as shown. The content view always takes the opposite visibility.
      boolean show = !fragment.questionBean.isShowSectionTitle() && fragment.questionBean.getSectionTitle() != null && fragment.questionBean.getSectionTitle().length() > 0;
      fragment.guideView.setVisibility(show ? View.VISIBLE : View.GONE);
      fragment.contentView.setVisibility(!show ? View.VISIBLE : View.GONE);
      common.log.util.LogUtils.d("ll_guide_content====" + (fragment.guideView == null) + "===" + show);
      fragment.postSectionTitleEvent(show);
    }
    // The size check skips positions that have no matching sub-question, such as when the list is
    // null or shorter than the pager.
    if (fragment.questionBean.getQSublevelList() != null && fragment.questionBean.getQSublevelList().size() > position)
      RxBus.getDefault().post(new PaperDetailEvent(fragment.questionBean.getQSublevelList().get(position).getSortPosition(), 111));
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
