/*
 * Reloads the catalog data through doHttpForRefresh(false, true) when a paper-detail event with
 * action 3 arrives.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;

import io.reactivex.functions.Consumer;

class CatalogRefreshConsumer implements Consumer<PaperDetailEvent> {
    final CatalogPaperActivity activity;

    CatalogRefreshConsumer(CatalogPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(PaperDetailEvent paperDetailEvent) throws Exception {
        // Any other action code leaves the catalog as it is.
        if (paperDetailEvent.getAction() == 3)
            activity.doHttpForRefresh(false, true);
    }
}
