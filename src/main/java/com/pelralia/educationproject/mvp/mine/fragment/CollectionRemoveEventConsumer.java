/*
 * Keeps the collection list in step with detail screens. When an OrderFinishEvent names the
 * teacher or product detail activity and reports the item as not collected, the row at the
 * fragment's selectedPosition is removed.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;

class CollectionRemoveEventConsumer implements io.reactivex.functions.Consumer<OrderFinishEvent> {
    final BaseCollectionFragment fragment;

    CollectionRemoveEventConsumer(BaseCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(OrderFinishEvent event) throws Exception {
        String name = event.getClassName();
        // Names are compared case-insensitively with fully qualified class names, and a null name
        // matches neither branch.
        if (name != null && name.equalsIgnoreCase(TeacherDetailActivity.class.getName())) {
            // A selectedPosition of -1 means no row was opened, so nothing is removed.
            if (this.fragment.selectedPosition != -1 && !event.isCollected()) {
                this.fragment.adapter.remove(this.fragment.selectedPosition);
            }
        } else if (name != null && name.equalsIgnoreCase(FirstProductDetailActivity.class.getName()) && this.fragment.selectedPosition != -1 && !event.isCollected()) {
            this.fragment.adapter.remove(this.fragment.selectedPosition);
        }
    }
}
