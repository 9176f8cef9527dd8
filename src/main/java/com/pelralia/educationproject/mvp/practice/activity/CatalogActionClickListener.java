/*
 * Click handler that holds its CatalogPaperActivity and asks it to load the subject paper on every
 * click.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.view.View;

class CatalogActionClickListener implements View.OnClickListener {
    final CatalogPaperActivity activity;

    CatalogActionClickListener(CatalogPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadSubjectPaper();
    }
}
