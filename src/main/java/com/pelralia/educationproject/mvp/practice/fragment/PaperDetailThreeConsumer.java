/*
 * Handles PaperDetailEvent posts for AnswerTypeThreeFragment, and every event stores its data as
 * showType. Code 0 rebinds the question when the fragment is visible or within one sort position
 * of the event. Code 11 moves the visible fragment's pager to the next page.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.os.Handler;

import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;

import io.reactivex.functions.Consumer;

class PaperDetailThreeConsumer implements Consumer<PaperDetailEvent> {
    final AnswerTypeThreeFragment fragment;

    PaperDetailThreeConsumer(AnswerTypeThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(PaperDetailEvent paperDetailEvent) throws Exception {
        fragment.showType = paperDetailEvent.getData();
        common.log.util.LogUtils.d("showType======" + fragment.showType);
        if (paperDetailEvent.getCode() == 0) {
            if (fragment.isVisibleToUser || Math.abs(fragment.questionBean.getSortPosition() - paperDetailEvent.getPosition()) <= 1)
                fragment.bindData();
        } else if (paperDetailEvent.getCode() == 11) {
            // Code 11 acts only on the visible fragment.
            if (!fragment.isVisibleToUser)
                return;
            if (fragment.viewPager == null || fragment.viewPager.getAdapter() == null)//部分情况下数据还没初始化，延迟500毫秒在尝试
            {
                // ThreeLoadRunnable calls nextPage after 500 ms. It is posted once and does not
                // check the pager again.
                new Handler().postDelayed(new ThreeLoadRunnable(this), 500);
            } else
                fragment.nextPage();
        }
    }
}
