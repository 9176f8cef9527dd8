/*
 * Routes OrderFinishEvent by its source string. From "PaperListFragment", it opens the paper when
 * the selected product is bought or the price is zero or less, and otherwise shows the activity's
 * select dialog. From "PracticeBuyActivity", it hands the event to handlePurchaseEvent, and events
 * from other sources are ignored.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;

class PaperListEventConsumer implements io.reactivex.functions.Consumer<OrderFinishEvent> {

    final PaperListActivity activity;

    PaperListEventConsumer(PaperListActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void accept(OrderFinishEvent event) throws Exception {
        // getFrom() is dereferenced directly, so an event without a source throws here.
        if (event.getFrom().equals("PaperListFragment")) {
            if (activity.selectedProduct.isIsBuy() || event.getPrice() <= 0) {
                PaperDetailActivity.come(activity.mContext, event.getPaperId());
            } else {
                activity.showSelectDialog();
            }
        } else
        if (event.getFrom().equals("PracticeBuyActivity"))
            activity.handlePurchaseEvent(event);
    }
}
