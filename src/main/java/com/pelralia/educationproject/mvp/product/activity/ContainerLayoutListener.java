/*
 * A one-shot layout listener that places the floating video/PPT container once its sizes are
 * known. It sets the container's left and top margins, marks it movable, records its original top,
 * and then unregisters itself.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseSecondProductDetailActivity activity;
    /**
     * True pins the container to the left edge; false pins it to the right edge of its parent.
     */
    final boolean alignLeft;

    ContainerLayoutListener(BaseSecondProductDetailActivity activity, boolean alignLeft) {
        this.activity = activity;
        this.alignLeft = alignLeft;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.MarginLayoutParams layoutParams = this.activity.getViewLayoutParams(this.activity.videoPptContainer);
        // Without margin parameters the method returns before the listener is removed, so it runs
        // again on the next layout pass.
        if (layoutParams == null) {
            return;
        }
        // Right alignment is the parent's width minus the container's width, measured after
        // layout. For example, 1080 − 360 = 720 puts the container flush against the right edge.
        layoutParams.leftMargin = this.alignLeft ? 0 : ((View)this.activity.videoPptContainer.getParent()).getMeasuredWidth() - this.activity.videoPptContainer.getMeasuredWidth();
        // Value 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape the existing top margin is
        // kept.
        if (this.activity.getResources().getConfiguration().orientation == 2) {
            this.activity.videoPptContainer.setContainerMove(true);
        } else {
            // In portrait the container starts just below the cloud-class layout's bottom edge.
            layoutParams.topMargin = this.activity.cloudClassLayout.getBottom();
            this.activity.videoPptContainer.setContainerMove(true);
        }
        // The top margin in effect is saved as the container's origin for its move logic.
        this.activity.videoPptContainer.setOriginTop(layoutParams.topMargin);
        this.activity.videoPptContainer.setLayoutParams(layoutParams);
        // removeOnGlobalLayoutListener exists from API 16 on. Older devices use the deprecated
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            this.activity.videoPptContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }
        this.activity.videoPptContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
