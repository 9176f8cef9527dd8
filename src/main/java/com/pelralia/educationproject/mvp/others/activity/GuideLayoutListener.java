/*
 * Measures, once after layout, the horizontal distance between the first two indicator circles in
 * GuideActivity and stores it in pageIndex for the page-scroll listener.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.ViewTreeObserver;

class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final GuideActivity activity;

    GuideLayoutListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes the measurement run only on the first layout pass;
        // circleContainer must hold at least two children by then.
        activity.circleContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        //得到一个小圆圈移动的间距
        activity.pageIndex = activity.circleContainer.getChildAt(1).getLeft() - activity.circleContainer.getChildAt(0).getLeft();
    }
}
