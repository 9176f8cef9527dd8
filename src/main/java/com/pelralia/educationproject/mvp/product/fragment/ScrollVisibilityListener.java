/*
 * Toggles CourseDetailFragment's bottom bar when the scroll direction changes, but only while the
 * fragment's hide rule does not apply. A visible bar is hidden on any direction change, while a
 * hidden bar reappears only when the reported direction value is 17.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.view.View;

import com.pelralia.educationproject.widget.ObservableScrollView;

class ScrollVisibilityListener implements ObservableScrollView.ScrollListener {
    final CourseDetailFragment fragment;

    ScrollVisibilityListener(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollDirectionChanged(int scrollOritention) {
        if (!fragment.shouldHideBottomBar()) {
            if (fragment.bottomLayout.getVisibility() == View.VISIBLE) {
                fragment.bottomLayout.setVisibility(View.GONE);
            } else if (scrollOritention == 17) {
                fragment.bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
