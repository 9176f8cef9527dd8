/*
 * Slides GuideActivity's selected-circle indicator as the ViewPager scrolls, using the circle
 * spacing stored in pageIndex; the selection and scroll-state callbacks do nothing.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //改变红色圆圈距离左边的距离
        int leftMargin = (int) (activity.pageIndex * positionOffset) + position * activity.pageIndex;
        // The margin is pageIndex times position plus the truncated fractional part: with a 40 px
        // spacing, position 1 and offset 0.5 give 40 + 20 = 60 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.selectCircle.getLayoutParams();
        // Writing the margin and reassigning the params makes the view lay out at the new offset;
        // the cast requires selectCircle to sit in a RelativeLayout.
        params.leftMargin = leftMargin;
        activity.selectCircle.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
