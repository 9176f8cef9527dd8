/*
 * One-shot layout listener that unregisters itself and records the target view's top offset into
 * the scroll view, once layout has given that view a position.
 */
package com.pelralia.educationproject.widget;

import android.view.ViewTreeObserver;

class ScrollTopListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MineScrollView owner;

    ScrollTopListener(MineScrollView scrollView) {
        owner = scrollView;
    }

    @Override
    public void onGlobalLayout() {

        owner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        owner.targetTop = owner.targetView.getTop();
    }
}
