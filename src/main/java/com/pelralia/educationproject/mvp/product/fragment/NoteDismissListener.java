/*
 * Makes the note fragment's bottom content visible again when a dialog it is registered on closes.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.content.DialogInterface;
import android.view.View;

class NoteDismissListener implements DialogInterface.OnDismissListener {

    final ProductNoteFragment fragment;

    NoteDismissListener(ProductNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.bottomContent.setVisibility(View.VISIBLE);
    }
}
