/*
 * Confirm button of the other-device dialog: reaches the fragment through the dialog runnable, the
 * relogin check and the mapper, then finishes the fragment's activity if it is still attached.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.view.View;

class OtherDeviceDialogConfirmListener implements View.OnClickListener {
    final OtherDeviceDialogRunnable owner;

    OtherDeviceDialogConfirmListener(OtherDeviceDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.owner.mapper.fragment.getActivity() != null) {
            this.owner.owner.mapper.fragment.getActivity().finish();
        }

    }
}
