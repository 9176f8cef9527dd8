package com.pelralia.educationproject.widget;

import android.view.View;

/**
 * Set on the CommentInputDialog's outer area (ll_content): a tap there, outside the input bar,
 * closes the dialog.
 */
class DismissOnOuterClickListener implements View.OnClickListener {
    final CommentInputDialog dialog;

    DismissOnOuterClickListener(CommentInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
