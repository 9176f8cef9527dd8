/*
 * Confirm button of the kick dialog: finishes the fragment's hosting activity, and does nothing
 * once the fragment is detached and getActivity returns null.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.view.View;

class KickDialogConfirmListener implements View.OnClickListener {
    final KickDialogRunnable owner;

    KickDialogConfirmListener(KickDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.mapper.fragment.getActivity() != null) {
            this.owner.mapper.fragment.getActivity().finish();
        }

    }
}
