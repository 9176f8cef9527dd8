package com.pelralia.educationproject.mvp.product.activity;

import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;
import com.pelralia.educationproject.utils.RxBus;

/**
 * Posts a ProductTypeChangeEvent built from the activity's current course on the app RxBus.
 * ProductTypeChangeSubscriber handles this same event type.
 */
class PostTypeChangeRunnable implements Runnable {
    final BaseSecondProductDetailActivity activity;

    PostTypeChangeRunnable(BaseSecondProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With no course selected, nothing is posted.
        if (this.activity.coursesBean == null) return;
        RxBus.getInstance().post(new ProductTypeChangeEvent(this.activity.coursesBean));
    }
}
