/*
 * Reacts to order-finished events by their target name: it refreshes the catalog now, defers the
 * refresh while paused, or passes purchase events on to the activity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;

import io.reactivex.functions.Consumer;

class CatalogPaperEventConsumer implements Consumer<OrderFinishEvent> {
    final CatalogPaperActivity activity;

    CatalogPaperEventConsumer(CatalogPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(OrderFinishEvent orderFinishEvent) throws Exception {
        // getTarget() must not be null, since equals is called on it. Targets other than the two
        // names are ignored.
        if (orderFinishEvent.getTarget().equals("CatalogPaperActivity")) {
            // While paused, only pendingRefresh is set to 1 and no request is made.
            if (!activity.paused)
                activity.doHttpForRefresh(false, true);
            else
                activity.pendingRefresh = 1;
        } else if (orderFinishEvent.getTarget().equals("PracticeBuyActivity")) {
            activity.applyPurchaseEvent(orderFinishEvent);
        }
    }
}
