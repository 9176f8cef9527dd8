/*
 * Confirm button of the login-refused dialog: finishes the hosting activity if the fragment is
 * still attached, and otherwise does nothing.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.view.View;

class LoginRefuseDialogConfirmListener implements View.OnClickListener {
    final LoginRefuseDialogRunnable owner;

    LoginRefuseDialogConfirmListener(LoginRefuseDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.mapper.fragment.getActivity() != null) {
            this.owner.mapper.fragment.getActivity().finish();
        }

    }
}
