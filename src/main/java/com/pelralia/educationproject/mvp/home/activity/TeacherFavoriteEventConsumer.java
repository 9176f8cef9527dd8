/*
 * Keeps the teacher list in step with favorite changes made on the teacher detail screen: when an
 * event from TeacherDetailActivity arrives, its favorite flag is copied onto the row the user last
 * opened and only that row is redrawn.
 */
package com.pelralia.educationproject.mvp.home.activity;

import io.reactivex.functions.Consumer;

import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;

class TeacherFavoriteEventConsumer implements Consumer<OrderFinishEvent>{
    final TeacherListActivity activity;

    TeacherFavoriteEventConsumer(TeacherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(OrderFinishEvent event) throws Exception {
        String eventName = event.getClassName();
        // A null class name, or an event from any other screen, is ignored; the comparison ignores
        // case.
        if (eventName != null && eventName.equalsIgnoreCase(TeacherDetailActivity.class.getName())) {
            // position is written by TeacherItemClickListener when a row is opened; while it is -1
            // no row is updated.
            if (activity.position != -1) {//收藏/取消收藏
                activity.adapter.getData().get(activity.position).setFavorite(event.getFavorite());
                activity.adapter.notifyItemChanged(activity.position);
            }
        }
    }
}
