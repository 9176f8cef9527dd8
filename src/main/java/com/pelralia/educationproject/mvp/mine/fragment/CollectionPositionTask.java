/*
 * Holds a row index captured when the dialog is built and, on confirm, hands it to
 * requestCollectionByType on the fragment.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import com.pelralia.educationproject.widget.CommonDialog;

class CollectionPositionTask extends CommonDialog.DialogCallback {
    final BaseCollectionFragment fragment;
    final int position;

    CollectionPositionTask(BaseCollectionFragment fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    public void onConfirm() {
        this.fragment.requestCollectionByType(this.position);
    }
}
